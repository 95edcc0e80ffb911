package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.presentation.viewmodel.ParEditListViewModel

/**
 * The edit cells' PAR value edits, bound to the view model's trackEdit (edit method, the value
 * before and after).
 */
internal class ParEditTrackQuantityReference(private val receiver: ParEditListViewModel) : (String, Int, Int) -> Unit {

    override fun invoke(editMethod: String, originalQuantity: Int, currentQuantity: Int) {
        receiver.trackEdit(editMethod, originalQuantity, currentQuantity)
    }
}
