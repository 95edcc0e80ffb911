/*
 * Draws one design-system checkbox: a bordered card holding a clickable square, a label beside it,
 * and an error message below when needed. The checked value lives in local Compose state, seeded
 * once from the passed state. Each click flips that value and reports it to the caller. The
 * square's background is recomputed from the live value, while the border and label colors come
 * from the state as passed. A private modifier extension adds inert selectable semantics only for
 * the disabled variant, and three previews show the error, default and disabled variants.
 */
package com.dranero.android.beesdsm.components.hexadsm.checkbox.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxError
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxLabel
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxOption
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxResources
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxState
import com.dranero.android.beesdsm.components.hexadsm.checkbox.Variant

@Composable
fun DSMCheckbox(
    modifier: Modifier = Modifier,
    state: DSMCheckBoxState,
    option: DSMCheckBoxOption,
    errorMsg: String = "",
    isFromCheckboxGroup: Boolean = false,
    onCheckedChangeListener: (DSMCheckBoxOption, Boolean) -> Unit
) {
    val containerMinHeight = 40.dp
    val checkBoxSize = 24.dp
    val space2 = dimensionResource(R.dimen.bz_space_2)
    val space4 = dimensionResource(R.dimen.bz_space_4)

    // The 40dp minimum height keeps the row at that height even when the 24dp square and the label
    // are shorter.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.heightIn(min = containerMinHeight)
    ) {
        Row(modifier = Modifier) {
            // This spacer has a height but no width, so inside the Row it only makes the row at
            // least space2 tall.
            Spacer(
                modifier = Modifier
                    .height(space2)
                    .testTag("checkbox_container_spacing_up")
            )

            // The border color is read from the caller's state, so it does not change when the
            // user toggles the box; only the background follows the live value.
            Card(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag("checkbox_card_container"),
                shape = RoundedCornerShape(6.dp),
                elevation = 0.dp,
                border = BorderStroke(
                    width = 1.dp,
                    color = colorResource(id = state.resources.borderColor)
                )
            ) {
                // remember has no key, so state.isChecked is read only on first composition; later
                // changes to it from the caller are ignored while this checkbox stays in
                // composition.
                var isCheck: Boolean by remember { mutableStateOf(value = state.isChecked) }
                // Background follows the current checked value, not the initial state
                val currentState = DSMCheckBoxState(
                    variant = state.variant,
                    isChecked = isCheck
                )
                // The background color comes from currentState, so an unchecked box that is
                // clicked recolors on the next recomposition.
                Box(
                    modifier = Modifier
                        .size(checkBoxSize)
                        .background(colorResource(currentState.resources.backgroundColor))
                        .clickable(enabled = state.variant != Variant.DISABLED) {
                            // The value is flipped before the listener runs, so the listener
                            // always receives the new value rather than the old one.
                            isCheck = !isCheck
                            // The listener gets a copy of option with isChecked set, plus the same
                            // value on its own. For example, clicking an unchecked box passes
                            // (copy with isChecked = true, true).
                            onCheckedChangeListener(
                                option.copy(
                                    isChecked = isCheck
                                ), isCheck
                            )
                        }
                        .then(state.variant)
                        .testTag("checkbox_box_container"),
                    contentAlignment = Alignment.Center
                ) {
                    // The check mark is drawn only while the local value is true, and it has an
                    // empty content description.
                    if (isCheck) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = "",
                            modifier = Modifier.testTag("checkbox_icon_check"),
                            tint = colorResource(R.color.bz_color_neutral_0)
                        )
                    }
                }
            }

            // In the error variant the label uses the DEFAULT_CHECKED label color instead of the
            // error resources, so only the border and error message show the error.
            DSMCheckBoxLabel(
                text = option.label,
                modifier = Modifier.padding(start = space4),
                textColor = if (state.variant != Variant.ERROR) state.resources.labelColor else DSMCheckBoxResources.DEFAULT_CHECKED.labelColor
            )
        }

        // When isFromCheckboxGroup is true, no per-item error message is drawn, even in the error
        // variant.
        if (state.variant == Variant.ERROR && !isFromCheckboxGroup) {
            DSMCheckBoxError(errorMsg = errorMsg)
        }
    }
}

/**
 * This overload of then takes a Variant. It is wrapped in composed because it calls remember for
 * the interaction source. Non-disabled variants return the receiver unchanged.
 */
private fun Modifier.then(variant: Variant) = composed {
    var result = this

    if (variant != Variant.DISABLED) return@composed result

    // The disabled variant gets a selectable with enabled false, selected false, the Tab role and
    // a no-op click. This adds semantics and an interaction source but no working click.
    result = result.then(
        selectable(
            selected = false,
            interactionSource = remember { MutableInteractionSource() }, indication = ripple(),
            enabled = false, role = Role.Tab, onClick = {}
        )
    )

    result
}

@Preview(showBackground = false)
@Composable
private fun DSMCheckBoxErrorStatePreview() {
    // The preview listeners assign op.isChecked, which only changes the copy passed to them and
    // not the option given to the checkbox.
    DSMCheckbox(
        state = DSMCheckBoxState(
            variant = Variant.ERROR,
            isChecked = true
        ),
        option = DSMCheckBoxOption("1", "Option error variant"),
        errorMsg = "Error message",
        onCheckedChangeListener = { op, check -> op.isChecked = check }
    )
}

@Preview(showBackground = false)
@Composable
private fun DSMCheckBoxDefaultStatePreview() {
    DSMCheckbox(
        state = DSMCheckBoxState(
            variant = Variant.DEFAULT,
            isChecked = true
        ),
        option = DSMCheckBoxOption("1", "Option default variant"),
        onCheckedChangeListener = { op, check -> op.isChecked = check }
    )
}

@Preview(showBackground = false)
@Composable
private fun DSMCheckBoxDisabledStatePreview() {
    DSMCheckbox(
        state = DSMCheckBoxState(
            variant = Variant.DISABLED,
            isChecked = true
        ),
        option = DSMCheckBoxOption("1", "Option disabled variant"),
        onCheckedChangeListener = { op, check -> op.isChecked = check }
    )
}
