/*
 * Renders a vertical list of radio buttons, one per item, and keeps the chosen index in saveable
 * state so it survives configuration changes. Each button reports clicks back here, and the
 * caller's onClick runs only when the selection actually changes, receiving the new index and that
 * item's label. A non-null error message marks every button as errored and is shown below the
 * list.
 */
package com.dranero.android.beesdsm.components.hexadsm.radiogroup.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.components.hexadsm.radiobutton.compose.RadioButton
import com.dranero.android.beesdsm.components.hexadsm.radiogroup.Parameters

internal const val RADIO_GROUP_TEST_TAG = "Radio Group"

@Composable
internal fun RadioGroup(parameters: Parameters, onClick: (Int, String) -> Unit) {
    // Seeded from initialSelectedItem on first composition only; rememberSaveable has no keys, so
    // later changes to parameters do not reset the selection.
    var selectedIndex by rememberSaveable { mutableStateOf(parameters.initialSelectedItem) }

    Column(
        modifier = Modifier.testTag(RADIO_GROUP_TEST_TAG),
    ) {
        // Selection is matched by position, not by label, so duplicate labels are still told
        // apart.
        parameters.items.forEachIndexed { index: Int, item ->
            RadioButton(
                com.dranero.android.beesdsm.components.hexadsm.radiobutton.Parameters(
                    text = item,
                    hasError = parameters.errorMessage != null,
                    enabled = parameters.enabled,
                    isSelected = index == selectedIndex,
                ),
                onClick = { _, _ ->
                    if (index != selectedIndex) {
                        // The guard above ignores taps on the already-selected button, so
                        // re-tapping never calls onClick.
                        selectedIndex = index
                        // Runs after the state write, so it receives the new index.
                        onClick(selectedIndex, item)
                    }
                },
            )
        }

        // When errorMessage is null, no error text is drawn and every button gets hasError =
        // false.
        parameters.errorMessage?.let { text ->
            ErrorMessage(message = text)
        }
    }
}

@BZPreviews
@Composable
private fun RadioGroupPreview() {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        // With no initial selection given, the preview relies on the Parameters defaults for its
        // starting state.
        RadioGroup(
            Parameters(
                items = listOf(
                    "Option 1",
                    "Option 2",
                    "Option 3",
                ),
            ),
            onClick = { _, _ ->
            }
        )
    }
}
