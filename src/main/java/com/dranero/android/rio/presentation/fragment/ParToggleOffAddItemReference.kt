package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.presentation.viewmodel.ParListViewModel
import unnamed.ParItem

/**
 * Bound to the view model's addParItem: the cell's product goes in the cart.
 */
internal class ParToggleOffAddItemReference(private val receiver: ParListViewModel) : (ParItem) -> Unit {
    override fun invoke(item: ParItem) {
        receiver.addParItem(item)
    }
}
