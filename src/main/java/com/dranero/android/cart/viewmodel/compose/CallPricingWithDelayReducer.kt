/*
 * Reducer that turns on delayed pricing calls and hides the seller, copying all other view-state
 * fields unchanged.
 */
package com.dranero.android.cart.viewmodel.compose

internal object CallPricingWithDelayReducer: (CartComposeViewModel.ViewState) -> CartComposeViewModel.ViewState {
    override fun invoke(currentState: CartComposeViewModel.ViewState) = currentState.copy(
        callPricingWithDelay = true,
        showSeller = false
    )
}
