/*
 * Function object that forwards a cell and quantity to TopDealsViewModel.addToCart, so the view
 * model can be passed where a (DealCellProps, Int) callback is expected.
 */
package com.dranero.android.deals.features.topdeals.ui

import com.dranero.android.browsecommons.shared_components.DealCellProps

internal class TopDealsActionsAddToCartRef(
    receiver: TopDealsViewModel
) : (DealCellProps, Int) -> Unit {
    private val receiver: TopDealsViewModel

    init {
        this.receiver = receiver
    }

    public override operator fun invoke(props: DealCellProps, quantity: Int) {
        this.receiver.addToCart(props, quantity)
    }
}
