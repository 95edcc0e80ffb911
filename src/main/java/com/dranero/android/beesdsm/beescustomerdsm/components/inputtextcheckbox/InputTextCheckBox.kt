/*
 * Shows a full-width column with a text input above a single checkbox, and the caller owns the
 * checked state. Text edits go out through onTextChanged, and checkbox toggles go out through
 * onNoAddressClicked. The input is enabled only while the isChecked passed in is false, so the
 * caller must feed the toggled value back for the input to lock.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.inputtextcheckbox

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxOption
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxState
import com.dranero.android.beesdsm.components.hexadsm.checkbox.Variant
import com.dranero.android.beesdsm.components.hexadsm.checkbox.compose.DSMCheckbox
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.compose.InputText
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.compose.InputTextParameters

@Composable
fun InputTextNumberCheckBox(
    parameters: InputTextParameters,
    labelCheckBox: String,
    hasError: MutableState<Boolean> = mutableStateOf(false),
    isOptionalError: MutableState<Boolean> = mutableStateOf(false),
    onKeyDone: () -> Unit = {},
    updatedText: String? = null,
    onNoAddressClicked: (Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
    isChecked: Boolean = false,
) {

    // Holds the column's measured size in pixels, replaced on each global positioning pass.
    var textFieldSize by remember { mutableStateOf(IntSize.Zero) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                textFieldSize = coordinates.size
            },
    ) {

        // onKeyDone runs both on the keyboard done action and on every focus change, so the
        // caller's handler also fires when focus is lost.
        InputText(
            parameters = parameters,
            hasError = hasError,
            isOptionalError = isOptionalError,
            onKeyDone = { onKeyDone() },
            onTextChanged = { currentText ->
                onTextChanged(currentText)
            },
            updatedText = updatedText,
            onFocusChanged = { onKeyDone() },
            isEnabled = !isChecked
        )

        // Rebuilt from isChecked on each recomposition, so the box shows the caller's value rather
        // than keeping its own.
        val stateCheckBox = DSMCheckBoxState(Variant.DEFAULT, isChecked)

        // The listener stores the new value on the option and then forwards that same value to
        // onNoAddressClicked.
        DSMCheckbox(
            state = stateCheckBox,
            option = DSMCheckBoxOption(
                id = "1",
                label = labelCheckBox
            ),
            onCheckedChangeListener = { option, isChecked ->
                option.isChecked = isChecked
                onNoAddressClicked.invoke(option.isChecked)
            }
        )
    }
}
