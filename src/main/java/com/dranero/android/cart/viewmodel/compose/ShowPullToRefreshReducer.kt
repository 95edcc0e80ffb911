/*
 * Reducer that turns on the pull-to-refresh indicator, changing no other view-state field.
 */
package com.dranero.android.cart.viewmodel.compose

internal object ShowPullToRefreshReducer: (CartComposeViewModel.ViewState) -> CartComposeViewModel.ViewState {
    override fun invoke(currentState: CartComposeViewModel.ViewState) = currentState.copy(isShowingPullToRefresh = true)

}
