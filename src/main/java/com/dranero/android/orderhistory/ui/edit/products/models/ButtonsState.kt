package com.dranero.android.orderhistory.ui.edit.products.models

import androidx.annotation.StringRes
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditViewModel

/**
 * The products edit's two buttons: saving takes changes (disabled while nothing changed); the
 * second one adds items while nothing changed, and discards the changes once something did.
 */
data class ButtonsState(
    val hasChanges: Boolean = false,
    @StringRes val secondaryButtonText: Int = R.string.order_edit_add_items_button
) {
    fun getPrimaryButtonState(): State = if (hasChanges) State.DEFAULT else State.DISABLED

    @StringRes
    fun getSecondaryButtonName(): Int =
        if (hasChanges) R.string.order_edit_add_items_discard_changes_title else secondaryButtonText

    fun getSecondaryButtonAction(): ProductsEditViewModel.ViewIntent =
        if (hasChanges) ProductsEditViewModel.ViewIntent.ShowDiscardSheet else ProductsEditViewModel.ViewIntent.ShowAddItemsSheet

    fun getSecondaryButtonTag(): String =
        if (hasChanges) "orderDiscardChangesEditButtonIdentifier" else "orderAddItemsEditButtonIdentifier"
}
