/*
 * Draws an alert as a rounded, coloured row whose colours and icon come from its AlertType, with
 * its text, up to two text actions and an optional close button. Visibility is local state keyed
 * on the Parameters instance, so passing different parameters shows the alert again and restarts
 * its timer. The timer, an action and the close button all go through one hide lambda, which first
 * clears the state and then notifies the callback. Once hidden, the composable emits nothing.
 */
package com.dranero.android.beesdsm.components.hexadsm.alerts.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.ActionParameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertOnHideCallback
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily
import kotlinx.coroutines.delay
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters as IconButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size as IconButtonSize

/**
 * UI tests use these tags to find the alert row and its close button.
 */
const val ALERT_TEST_TAG = "ALERT_TEST_TAG"
const val ALERT_CLOSE_TEST_TAG = "ALERT_CLOSE_TEST_TAG"

/**
 * An alert: icon of its type, its text, its actions and, when dismissible, a close button. Closing
 * or tapping an action hides it (unless keepVisibleWhenClicked); with [useAutomaticDismiss] it also
 * hides once its time runs out (never for a Fixed or non-positive time). [onHideCallback] is told
 * each time it hides.
 */
@Composable
fun Alert(
    parameters: Parameters,
    modifier: Modifier = Modifier,
    useAutomaticDismiss: Boolean = false,
    onHideCallback: AlertOnHideCallback? = null,
) {
    // Parameters is a data class, so an equal copy keeps the current state, while any differing
    // field resets it to visible.
    var visible by remember(parameters) { mutableStateOf(true) }
    val hide = {
        visible = false
        onHideCallback?.onHide()
    }
    if (useAutomaticDismiss && parameters.alertTime.time > 0) {
        // The effect is keyed on parameters, so new parameters cancel the running delay and start
        // a new one: a Default alert given new parameters after 5 s waits a further 6 s.
        LaunchedEffect(parameters) {
            delay(parameters.alertTime.time)
            // The effect keeps running after a manual close, and this check keeps onHideCallback
            // from being called a second time.
            if (visible) hide()
        }
    }
    // A hidden alert emits no layout at all, so it takes up no space in its parent.
    if (!visible) return

    // One content colour serves the icon, the text and the action labels, so all of them stand out
    // against the type's background.
    val content = colorResource(parameters.type.content)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(parameters.type.background), RoundedCornerShape(dimensionResource(R.dimen.bz_radius_2)))
            .padding(dimensionResource(R.dimen.bz_space_4))
            .testTag(ALERT_TEST_TAG),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_2)),
    ) {
        if (parameters.hasIcon) Icon(size = Size.MEDIUM, name = parameters.type.icon, color = content.toArgb())
        // Weight 1 gives the text column the width left over after the icon and the close button,
        // so long text wraps instead of pushing the close button out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = parameters.text,
                color = content,
                fontFamily = workSansFontFamily,
                fontSize = textSizeResource(R.dimen.bz_font_size_2),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_4))) {
                // Only the actions that are set are shown, primary first; with neither set, the
                // row is empty.
                listOfNotNull(parameters.primaryAction, parameters.secondaryAction).forEach { action ->
                    AlertAction(action, content) {
                        action.onClick()
                        // With keepVisibleWhenClicked set, an action can be tapped again and again
                        // without dismissing the alert.
                        if (!parameters.keepVisibleWhenClicked) hide()
                    }
                }
            }
        }
        // Both flags are needed: a dismissible alert can still hide its close button, and it then
        // hides only through its actions or its timer.
        if (parameters.dismissible && parameters.showCloseButton) {
            IconButton(
                modifier = Modifier.testTag(ALERT_CLOSE_TEST_TAG),
                parameters = IconButtonParameters(
                    variant = Variant.INHERIT,
                    size = IconButtonSize.TINY,
                    elevation = Elevation.FLAT,
                    icon = IconParameters(Size.TINY, Name.X),
                ),
                onClick = {
                    parameters.onCloseClick()
                    hide()
                },
            )
        }
    }
}

@Composable
private fun AlertAction(action: ActionParameters, color: androidx.compose.ui.graphics.Color, onClick: () -> Unit) {
    androidx.compose.material.TextButton(onClick = onClick) {
        Text(
            text = action.text,
            color = color,
            fontFamily = workSansFontFamily,
            fontWeight = FontWeight.SemiBold,
            textDecoration = TextDecoration.Underline,
        )
    }
}
