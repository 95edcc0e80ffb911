/*
 * Exposes the view model's getDeliveryDate as a no-argument function that returns its Long value.
 */
package com.dranero.android.checkout.viewmodel

internal class FetchDeliveryWindowDataDate(private val viewModel: CheckoutContentHexaDsmViewModel)
    : Function0<Long> {
    override fun invoke(): Long {
        return viewModel.getDeliveryDate()
    }
}
