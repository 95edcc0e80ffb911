package com.dranero.android.deals.features.topdeals.ui

/**
 * Looks up the selected quantity by string key.
 */
internal class TopDealsActionsSelectedQuantityRef(
    receiver: TopDealsViewModel
) : (String) -> Int {
    private val receiver: TopDealsViewModel

    init {
        this.receiver = receiver
    }

    public override operator fun invoke(id: String): Int = this.receiver.getQuantity(id)
}
