/*
 * Reducer that ignores the current state and returns a fresh default view state.
 */
package com.dranero.android.cart.viewmodel.compose

internal object ResetViewStateReducer: (CartComposeViewModel.ViewState) -> CartComposeViewModel.ViewState {
    override fun invoke(currentState: CartComposeViewModel.ViewState) = CartComposeViewModel.ViewState()
}
