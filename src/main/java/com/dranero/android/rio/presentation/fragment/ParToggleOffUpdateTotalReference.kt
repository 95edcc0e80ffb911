package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.presentation.viewmodel.ParListViewModel

/**
 * Bound to the view model's updateAddedCount: the cell asks for the added total again.
 */
internal class ParToggleOffUpdateTotalReference(private val receiver: ParListViewModel) : () -> Unit {
    override fun invoke() {
        receiver.updateAddedCount()
    }
}
