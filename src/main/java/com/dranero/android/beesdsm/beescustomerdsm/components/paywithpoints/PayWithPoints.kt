/*
 * Lays out the pay-with-points control from a PayWithPointsUiState: a label beside a switch, a
 * subtext, and, only while the switch is on, a numeric field, clear and use-all buttons and an
 * error line. Each user action first writes the new value into the state and then emits an
 * interaction on the state's interactionSource, so a listener that reads the state after an event
 * sees the updated value.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Paying part of the order with points: the toggle, and while it is on the points to use (typed,
 * cleared or all of them), with the limits' messages. Each change is written to [state] and emitted
 * on its interaction source.
 */
@Composable
fun PayWithPoints(modifier: Modifier = Modifier, state: PayWithPointsUiState) {
    val parameters = state.parameters
    Column(modifier = modifier.fillMaxWidth().padding(16.dp).testTag("payWithPoints")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = parameters.pointsText, modifier = Modifier.weight(1f))
            // Turning the switch off emits the toggle event, then resets points to 0 with a
            // TOGGLE_OFF points event; turning it on leaves the points as they were.
            Switch(
                checked = state.toggleChecked,
                modifier = Modifier.testTag("payWithPointsToggle"),
                onCheckedChange = { checked ->
                    state.toggleChecked = checked
                    state.interactionSource.tryEmit(PayWithPointsInteractions.OnToggleChecked(checked))
                    if (!checked) state.changePoints(0, PointsChangedTrigger.TOGGLE_OFF)
                }
            )
        }
        Text(text = parameters.pointsSubText)
        if (state.toggleChecked) {
            // Text that is not an integer, such as an empty field or letters, is dropped, so the
            // field keeps showing the last accepted number.
            OutlinedTextField(
                value = state.currentPoint.toString(),
                onValueChange = { text -> text.toIntOrNull()?.let { state.changePoints(it, PointsChangedTrigger.TEXT_BOX) } },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth().testTag("payWithPointsInput")
            )
            Row {
                // Clear emits its points change before the click event; add-all follows the same
                // order, setting points to pointsAvailable.
                TextButton(onClick = {
                    state.changePoints(0, PointsChangedTrigger.CLEAR_BUTTON)
                    state.interactionSource.tryEmit(PayWithPointsInteractions.OnClearButtonClicked)
                }) { Text(parameters.clearText) }
                TextButton(onClick = {
                    state.changePoints(state.pointsAvailable, PointsChangedTrigger.ADD_ALL_BUTTON)
                    state.interactionSource.tryEmit(PayWithPointsInteractions.OnAddAllButtonClicked)
                }) { Text(parameters.useAllText) }
            }
            if (state.hasError.value) {
                // hasError covers both limits, so the message is picked here: with 500 points
                // available and a minimum of 100, choosing 600 shows errorTextAboveMax and
                // choosing 50 shows errorTextBelowMin.
                val message = if (state.currentPoint > state.pointsAvailable) parameters.errorTextAboveMax else parameters.errorTextBelowMin
                Text(text = message, color = Color.Red, modifier = Modifier.testTag("payWithPointsError"))
            }
        }
    }
}

/**
 * Every path that changes the points goes through here: it sets currentPoint and then reports the
 * new value together with its cause.
 */
private fun PayWithPointsUiState.changePoints(points: Int, trigger: PointsChangedTrigger) {
    currentPoint = points
    interactionSource.tryEmit(PayWithPointsInteractions.OnPointsChanged(points, trigger))
}
