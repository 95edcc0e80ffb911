/*
 * Draws a labelled radio button as one full-width row whose whole area takes the click, built from
 * Parameters. The selection lives either in a caller-supplied MutableState or in local saveable
 * state seeded from Parameters.isSelected. On a click, if enabled, the row toggles local state
 * itself or leaves external state to the caller. It then reports the current value and the label
 * through onClick. Colors come from Parameters, and both the row and the label carry test tags.
 */
package com.dranero.android.beesdsm.components.hexadsm.radiobutton.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.radiobutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * Test tags for finding the row and its label in UI tests.
 */
const val RADIO_BUTTON_TEST_TAG = "Radio Button"
const val RADIO_BUTTON_TEXT_TEST_TAG = "Text"

/**
 * The caller's onClick gets the selected value and the label text. With external state that value
 * is the one from before the click, since the row never writes that state.
 */
@Composable
fun RadioButton(
    parameters: Parameters,
    onClick: (Boolean, String) -> Unit
) {
    // Without an external state holder the selection is kept locally and survives recreation
    val isSelected: MutableState<Boolean> = parameters.externalStateHandler ?: rememberSaveable {
        // Parameters.isSelected is read only for the first value. Later changes to it don't reset
        // the remembered state, because rememberSaveable is given no keys.
        mutableStateOf(parameters.isSelected)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = isSelected.value,
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                role = Role.RadioButton,
                onClick = {
                    if (parameters.enabled) {
                        // With external state the caller must update it in onClick, or the
                        // selection never changes. Locally a click flips the value both ways, so
                        // clicking a selected button unselects it.
                        if (parameters.externalStateHandler == null) {
                            isSelected.value = !isSelected.value
                        }
                        // This runs after the toggle, so locally a click on an unselected button
                        // reports (true, text).
                        onClick.invoke(isSelected.value, parameters.text)
                    }
                }
            )
            .padding(vertical = dimensionResource(id = R.dimen.bz_space_2))
            .testTag(RADIO_BUTTON_TEST_TAG),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick = null leaves the click to the row's selectable. Selected and unselected share
        // one color, so only the inner dot shows the selection.
        RadioButton(
            selected = isSelected.value,
            onClick = null,
            enabled = parameters.enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = parameters.getRadioButtonColor()),
                unselectedColor = colorResource(id = parameters.getRadioButtonColor())
            )
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.bz_space_4)))
        Text(
            text = parameters.text,
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_3),
            color = colorResource(id = parameters.getTextColor()),
            fontFamily = workSansFontFamily,
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_normal)),
            modifier = Modifier.testTag(RADIO_BUTTON_TEXT_TEST_TAG)
        )
    }
}

/**
 * Previews the normal, error and disabled looks with no-op callbacks and local state.
 */
@Preview
@Composable
private fun RadioButtonPreview() {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            RadioButton(
                parameters = Parameters(
                    text = "Radio Button Text",
                )
            ) { _, _ -> }
            RadioButton(
                parameters = Parameters(
                    text = "Radio Button Text",
                    hasError = true,
                )
            ) { _, _ -> }
            RadioButton(
                parameters = Parameters(
                    text = "Radio Button Text",
                    enabled = false,
                )
            ) { _, _ -> }
        }
    }
}
