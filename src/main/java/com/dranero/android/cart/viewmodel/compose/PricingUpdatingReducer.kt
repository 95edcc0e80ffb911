/*
 * Reducer that sets order info to the idle data state, changing no other view-state field.
 */
package com.dranero.android.cart.viewmodel.compose

import unnamed.DataState

internal object PricingUpdatingReducer: (CartComposeViewModel.ViewState) -> CartComposeViewModel.ViewState {
    override fun invoke(currentState: CartComposeViewModel.ViewState): CartComposeViewModel.ViewState {
        return currentState.copy(orderInfo = DataState.Idle())
    }
}
