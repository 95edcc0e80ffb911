/*
 * Builds a removable chip on top of Material's FilterChip, with an optional leading icon, a label
 * and a trailing close button. Selection and close state are owned by the caller: the chip reads
 * both flags and reports each toggle as the inverted value through a callback, so the caller must
 * store the new value for the chip to change.
 */
package com.dranero.android.beesdsm.components.hexadsm.chip.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.chip.Parameters
import com.dranero.android.beesdsm.components.hexadsm.chip.ShowIcon
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CreateRemovableChip(
    parameters: Parameters,
    isEnabled: Boolean,
    selectionState: Boolean,
    closeState: Boolean,
    modifier: Modifier = Modifier,
    onCloseState: (Boolean) -> Unit = {},
    onChangeSelectionState: (newSelectionState: Boolean) -> Unit = {}
) {
    // A click sends the negated selection, so a selected chip reports false. Selection also picks
    // the secondary border style.
    FilterChip(
        selected = selectionState,
        onClick = { onChangeSelectionState(!selectionState) },
        modifier = modifier,
        enabled = isEnabled,
        colors = defaultFilterChipColors(
            selected = selectionState,
            isEnabled = isEnabled
        ),
        border = setBorderStroke(
            isSecondary = selectionState
        ),
        leadingIcon = {
            if (parameters.showIcon == ShowIcon.ON) {
                // Drawn only when showIcon is ON. The icon parameters may be null, so size and
                // name are passed on as nullable values.
                SetIcon(
                    size = parameters.icon?.size,
                    name = parameters.icon?.name,
                    isEnabled = isEnabled
                )
            }
        },
        trailingIcon = {
            SetTrailingIcon(
                isEnabled = isEnabled,
                isClosed = closeState,
                onCloseState = onCloseState
            )
        },
        content = {
            if (isEnabled) {
                // Enabled chips use the label's default color. Disabled chips switch to the
                // disabled label color resource.
                SetLabelText()
            } else {
                SetLabelText(
                    textColor = colorResource(id = R.color.bz_color_interface_label_disabled)
                )
            }
        }
    )
}

/**
 * Draws a tiny, flat X icon button. Its click reports the inverse of isClosed, so false becomes
 * true. The "TrailingIcon" test tag lets UI tests find it.
 */
@Composable
internal fun SetTrailingIcon(
    isEnabled: Boolean,
    isClosed: Boolean,
    onCloseState: (newState: Boolean) -> Unit
) {
    // Enabled state is passed as a lambda that reads the current isEnabled value.
    IconButton(
        modifier = Modifier.testTag("TrailingIcon"),
        parameters = com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters(
            variant = Variant.INHERIT,
            size = com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size.TINY,
            elevation = Elevation.FLAT,
            icon = com.dranero.android.beesdsm.components.hexadsm.icon.Parameters(
                Size.TINY,
                Name.X
            )
        ),
        enabled = { isEnabled },
        onClick = { onCloseState(!isClosed) }
    )
}
