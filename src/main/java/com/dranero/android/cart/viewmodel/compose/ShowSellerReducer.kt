/*
 * Reducer that sets showSeller to true; CallPricingWithDelayReducer sets it back to false.
 */
package com.dranero.android.cart.viewmodel.compose

internal object ShowSellerReducer: (CartComposeViewModel.ViewState) -> CartComposeViewModel.ViewState {
    override fun invoke(currentState: CartComposeViewModel.ViewState) = currentState.copy(showSeller = true)
}
