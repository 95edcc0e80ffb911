/*
 * Renders a quantity picker for redeeming a combo and keeps two counts: the amount picked in the
 * dropdown and the amount last confirmed with the button. Both counts start from the combo's
 * truckQuantity. On each recomposition the button state is worked out from those two counts and
 * the combo's stock. Dropdown picks above the combo's maxRedeemLimit are rounded down and reported
 * through onShowError. Pressing the button confirms the pick and passes it to onAddButtonClicked.
 */
package com.dranero.android.rewards.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPicker
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerActions
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerProps
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerStyle
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.MaxLineContract
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.Size
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.rewards.data.domain.model.ComboVO
import com.dranero.android.rewards.R
import unnamed.QuantitySelector

/**
 * Dropdown Increment Picker Component
 */
@Composable
fun RedeemDropdownIncrementPicker(
    lineLimit: Int,
    picker: QuantitySelector.Dropdown,
    combo: ComboVO,
    listPaddingLeft: Dp? = null,
    shouldChangeVariant: () -> Unit,
    onShowError: () -> Unit,
    onAddButtonClicked: (Int) -> Unit
) {
    var selectedQuantity by remember { mutableStateOf(combo.truckQuantity) }
    // Holds the last confirmed amount; a value of 0 also switches the button label from update to
    // add.
    var truckQuantity by remember { mutableStateOf(combo.truckQuantity) }
    // When both counts are zero the button is disabled whatever the stock says.
    val state = if (truckQuantity != 0 || selectedQuantity != 0) {
        // A null stock skips the isRedeemAllowed check and only compares the two counts.
        combo.stock?.run {
            if (this.isRedeemAllowed.not()) {
                State.DISABLED
            } else {
                // A pick that matches what was already confirmed shows as selected; a different
                // pick shows as default so it can be confirmed.
                if (truckQuantity == selectedQuantity) {
                    State.SELECTED
                } else {
                    State.DEFAULT
                }
            }
        } ?: run {
            if (truckQuantity == selectedQuantity) {
                State.SELECTED
            } else {
                State.DEFAULT
            }
        }
    } else {
        State.DISABLED
    }
    DropdownIncrementPicker(
        props = DropdownIncrementPickerProps(
            selected = selectedQuantity,
            start = 0,
            increment = picker.quantityMultiplier,
            boxSize = picker.boxSize,
            maxLineContract = MaxLineContract(
                maxQuantity = picker.availabilityCount,
                maxLine = lineLimit
            ),
            addButtonEnabled = true,
            addButtonState = state,
            buttonTextRes = if (truckQuantity == 0) R.string.redeemQuantityAdd else R.string.redeemQuantityUpdate
        ),
        style = DropdownIncrementPickerStyle(Size.SMALL),
        actions = DropdownIncrementPickerActions(
            onDropdownItemClicked = {
                if (it <= combo.maxRedeemLimit) {
                    // The pick is stored before the box-size check, so the new quantity is kept
                    // even when the variant changes.
                    selectedQuantity = it
                    if (it >= picker.boxSize) {
                        shouldChangeVariant.invoke()
                    }
                } else {
                    // Integer division rounds the limit down to a whole multiple of the increment,
                    // e.g. limit 10 with multiplier 3 gives 10/3=3, times 3 is 9, which stays
                    // within the limit.
                    selectedQuantity = (combo.maxRedeemLimit / picker.quantityMultiplier
                        ) * picker.quantityMultiplier
                    onShowError()
                }
            },
            onAddButtonClicked = {
                truckQuantity = selectedQuantity
                onAddButtonClicked.invoke(selectedQuantity)
            }
        ),
        listPaddingLeft = listPaddingLeft
    )
}
