package com.dranero.android.checkout.viewmodel

/**
 * Passes the given date straight to fetchConfiguration, which saves it as the chosen delivery date.
 */
internal class FetchDeliveryWindowDataSave(private val viewModel: CheckoutContentHexaDsmViewModel)
    : Function1<Long, Unit> {
    override fun invoke(timestamp: Long) {
        return viewModel.fetchConfiguration(timestamp)
    }

}
