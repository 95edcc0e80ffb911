package com.dranero.android.deals.features.topdeals.ui

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.browsecommons.shared_components.PriceViewProps

/**
 * Forwards to getNewPrice for a deal and an Int argument, returning the price props the cell
 * displays.
 */
internal class TopDealsActionsNewPriceRef(
    receiver: TopDealsViewModel
) : (Deals, Int) -> PriceViewProps {
    private val receiver: TopDealsViewModel

    init {
        this.receiver = receiver
    }

    public override operator fun invoke(p1: Deals, p2: Int): PriceViewProps = this.receiver.getNewPrice(p1, p2)
}
