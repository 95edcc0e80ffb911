package com.dranero.android.orderhistory.ui.edit.products.models

import androidx.annotation.StringRes
import com.dranero.android.orderhistory.R

/**
 * One sheet of the products edit: its title and text, its confirming button (label, test tag,
 * action), its cancel action and label, and whether it is the add-items sheet (a notice with one
 * button) rather than a confirmation (remove an item, discard the changes).
 */
data class BottomSheetModel(
    @StringRes val titleRes: Int,
    @StringRes val bodyRes: Int = R.string.order_edit_add_items_discard_changes_description,
    val onConfirmation: () -> Unit = {},
    @StringRes val confirmationButtonLabelRes: Int,
    val confirmationButtonTestTag: String = "",
    val onCancel: () -> Unit = {},
    @StringRes val cancelButtonLabelRes: Int = R.string.order_edit_cancel,
    val isAddItems: Boolean = false
)
