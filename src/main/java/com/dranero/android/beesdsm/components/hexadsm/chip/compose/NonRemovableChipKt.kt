/*
 * Draws a non-removable chip as a Material FilterChip whose border, colors and leading icon follow
 * the selected and enabled flags. The caller holds the selection and changes it through the
 * callback.
 */
package com.dranero.android.beesdsm.components.hexadsm.chip.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.dranero.android.beesdsm.R
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreateNonRemovableChip(
        modifier: Modifier = Modifier,
        isSelected: Boolean,
        enabled : Boolean,
        onChangeSelectionState: (newValue: Boolean) -> Unit = {}

) {
    // A click reports the opposite of the current selection, so false gives true, and the chip
    // shows it once the caller recomposes.
    FilterChip(
            selected = isSelected,
            onClick = { onChangeSelectionState(!isSelected) },
            enabled = enabled,
            border = setBorderStroke(isSelected),
            colors = defaultFilterChipColors(isSelected, enabled),
            leadingIcon = {
                SetSelectIcon(
                        isSelected,
                        enabled
                        )
            },
            modifier = modifier
    )
    {
        // Disabled chips use the disabled label color, while enabled ones keep the default color
        // from SetLabelText.
        if (enabled) {
            SetLabelText()
        } else {
            SetLabelText(textColor = colorResource(id = R.color.bz_color_interface_label_disabled))
        }
    }
}
