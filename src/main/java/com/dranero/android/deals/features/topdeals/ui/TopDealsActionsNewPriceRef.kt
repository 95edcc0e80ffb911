package com.dranero.android.deals.features.topdeals.ui

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.browsecommons.shared_components.Price

/**
 * Forwards to calculatePrice for a deal and an Int argument, returning the price the cell
 * displays.
 */
internal class TopDealsActionsNewPriceRef(
    receiver: TopDealsViewModel
) : (Deals, Int) -> Price? {
    private val receiver: TopDealsViewModel

    init {
        this.receiver = receiver
    }

    public override operator fun invoke(item: Deals, quantity: Int): Price? = this.receiver.calculatePrice(item, quantity)
}
