/*
 * Reducer that records the cart-viewed event as tracked; SetupSellerReducer clears this flag
 * again.
 */
package com.dranero.android.cart.viewmodel.compose

internal object TrackCartViewedReducer: (CartComposeViewModel.ViewState) -> CartComposeViewModel.ViewState {
    override fun invoke(currentState: CartComposeViewModel.ViewState): CartComposeViewModel.ViewState {
        return currentState.copy(hasTrackedCartViewed = true)
    }
}
