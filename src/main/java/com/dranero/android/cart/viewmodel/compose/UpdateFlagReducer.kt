/*
 * Reducer that copies the given Boolean into isDelayed, leaving every other view-state field
 * unchanged.
 */
package com.dranero.android.cart.viewmodel.compose

internal class UpdateFlagReducer(private val value: Boolean): (CartComposeViewModel.ViewState) -> CartComposeViewModel.ViewState {
    override fun invoke(currentState: CartComposeViewModel.ViewState): CartComposeViewModel.ViewState {
        return currentState.copy(isDelayed = value)
    }
}
