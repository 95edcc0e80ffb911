/*
 * Draws a vertical list of checkboxes from a DSMCheckBoxOptionsGroup, giving every row the group's
 * single variant together with that option's own checked flag, and adds an error line under the
 * list only for the ERROR variant. Checkbox changes are not handled here: the caller's listener is
 * handed unchanged to each DSMCheckbox, which reports the option and its new value. Three previews
 * feed the composable sample groups built by one helper, one per variant.
 */
package com.dranero.android.beesdsm.components.hexadsm.checkbox.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxError
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxOption
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxOptionsGroup
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxState
import com.dranero.android.beesdsm.components.hexadsm.checkbox.Variant
import com.dranero.android.beesdsm.components.hexadsm.checkbox.Variant.DEFAULT
import com.dranero.android.beesdsm.components.hexadsm.checkbox.Variant.DISABLED
import com.dranero.android.beesdsm.components.hexadsm.checkbox.Variant.ERROR

/**
 * A customizable checkbox group composable with multiple checkboxes, supporting different variants
 * and a variable error message.
 *
 * @param modifier Modifier to be applied to the layout
 * @param optionsGroup Data class containing the list of checkbox options and the variant
 * @param errorMsg Error message to be displayed when the variant is Variant.ERROR
 * @param onCheckedChangeListener Listener for checkbox state changes
 */
@Composable
fun DSMCheckBoxGroup(
    modifier: Modifier = Modifier,
    optionsGroup: DSMCheckBoxOptionsGroup,
    errorMsg: String = "",
    onCheckedChangeListener: (DSMCheckBoxOption, Boolean) -> Unit
) {
    // Column stacks items top to bottom, aligned to the start edge; with an empty options list
    // only the error line, if any, is drawn.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Each option gets its own Row, and the order of the list is the order on screen.
        optionsGroup.options.forEach { option ->
            Row {
                // State is rebuilt from option.isChecked and the group variant on every
                // recomposition, so a row shows whatever the option object holds at that moment,
                // and no row can carry a different variant from its siblings.
                DSMCheckbox(
                    state = DSMCheckBoxState(
                        variant = optionsGroup.variant,
                        isChecked = option.isChecked
                    ),
                    onCheckedChangeListener = onCheckedChangeListener,
                    option = option,
                    isFromCheckboxGroup = true
                )
            }
        }

        // The error text comes after all options, so it appears once below the group rather than
        // once per checkbox.
        if (optionsGroup.variant == Variant.ERROR) {
            DSMCheckBoxError(errorMsg = errorMsg)
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun DSMCheckBoxGroupDefaultVariantPreview() {
    // The preview listeners write the new value straight into the option's isChecked field.
    DSMCheckBoxGroup(
        optionsGroup = getDSMCheckBoxOptionsGroup(DEFAULT),
        onCheckedChangeListener = { option, isChecked ->
            option.isChecked = isChecked
        }
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun DSMCheckBoxGroupErrorVariantPreview() {
    // Only this preview passes errorMsg, because the ERROR variant is the only case that renders
    // it.
    DSMCheckBoxGroup(
        optionsGroup = getDSMCheckBoxOptionsGroup(ERROR),
        errorMsg = "Error message",
        onCheckedChangeListener = { option, isChecked ->
            option.isChecked = isChecked
        }
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun DSMCheckBoxGroupDisabledVariantPreview() {
    DSMCheckBoxGroup(
        optionsGroup = getDSMCheckBoxOptionsGroup(DISABLED),
        onCheckedChangeListener = { option, isChecked ->
            option.isChecked = isChecked
        }
    )
}

/**
 * Builds six options with ids "1" to "6"; options 01, 03 and 05 are set checked explicitly. The
 * when inside each label maps DISABLED to "disabled", ERROR to "error" and any other variant to
 * "default", so ERROR yields "DSM checkbox error option 01". Option 06 appends extra text, giving
 * the previews one longer label.
 */
private fun getDSMCheckBoxOptionsGroup(variant: Variant) = DSMCheckBoxOptionsGroup(
    options = listOf(
        DSMCheckBoxOption(
            id = "1",
            label = "DSM checkbox ${
                when (variant) {
                    DISABLED -> "disabled"
                    ERROR -> "error"
                    else -> "default"
                }
            } option 01",
            isChecked = true
        ),
        DSMCheckBoxOption(
            id = "2",
            label = "DSM checkbox ${
                when (variant) {
                    DISABLED -> "disabled"
                    ERROR -> "error"
                    else -> "default"
                }
            } option 02"
        ),
        DSMCheckBoxOption(
            id = "3",
            label = "DSM checkbox ${
                when (variant) {
                    DISABLED -> "disabled"
                    ERROR -> "error"
                    else -> "default"
                }
            } option 03",
            isChecked = true
        ),
        DSMCheckBoxOption(
            id = "4",
            label = "DSM checkbox ${
                when (variant) {
                    DISABLED -> "disabled"
                    ERROR -> "error"
                    else -> "default"
                }
            } option 04"
        ),
        DSMCheckBoxOption(
            id = "5",
            label = "DSM checkbox ${
                when (variant) {
                    DISABLED -> "disabled"
                    ERROR -> "error"
                    else -> "default"
                }
            } option 05",
            isChecked = true
        ),
        DSMCheckBoxOption(
            id = "6",
            label = "DSM checkbox ${
                when (variant) {
                    DISABLED -> "disabled"
                    ERROR -> "error"
                    else -> "default"
                }
            } option 06: is it possible to show only a line break"
        )
    ),
    variant = variant
)
