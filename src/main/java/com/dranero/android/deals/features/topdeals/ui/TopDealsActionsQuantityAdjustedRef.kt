/*
 * Callback object that passes a cell, quantity and view type unchanged to onQuantityAdjusted on
 * the held view model, matching the (DealCellProps, Int, Int) -> Unit type.
 */
package com.dranero.android.deals.features.topdeals.ui

import com.dranero.android.browsecommons.shared_components.DealCellProps

internal class TopDealsActionsQuantityAdjustedRef(
    receiver: TopDealsViewModel
) : (DealCellProps, Int, Int) -> Unit {
    private val receiver: TopDealsViewModel

    init {
        this.receiver = receiver
    }

    public override operator fun invoke(props: DealCellProps, quantity: Int, viewType: Int) {
        this.receiver.onQuantityAdjusted(props, quantity, viewType)
    }
}
