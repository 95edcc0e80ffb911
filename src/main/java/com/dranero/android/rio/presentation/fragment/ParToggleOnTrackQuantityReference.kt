package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.presentation.viewmodel.ParListViewModel

/**
 * The cells' quantity edits, bound to the view model's trackEditItem (edit method, the quantity
 * before and after, PAR levels on).
 */
internal class ParToggleOnTrackQuantityReference(private val receiver: ParListViewModel) : (String, Int, Int, Boolean) -> Unit {

    override fun invoke(editMethod: String, initialQuantity: Int, inputQuantity: Int, isEnabled: Boolean) {
        receiver.trackEditItem(editMethod, initialQuantity, inputQuantity, isEnabled)
    }
}
