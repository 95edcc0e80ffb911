/*
 * A stateless reducer that returns a copy of the checkout state with the payment method card
 * cleared to null and all other fields unchanged.
 */
package com.dranero.android.checkout.viewmodel

internal object InitializePaymentMethodStateReset
    : Function1<CheckoutContentHexaDsmViewModel.CheckoutViewState, CheckoutContentHexaDsmViewModel.CheckoutViewState> {
    override fun invoke(
        state: CheckoutContentHexaDsmViewModel.CheckoutViewState
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return state.copy(paymentMethodCard = null)
    }
}
