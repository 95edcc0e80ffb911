/*
 * Reducer that puts order info into a loading state, resets the running pricing state to its
 * defaults and hides pull-to-refresh, leaving other fields as they were.
 */
package com.dranero.android.cart.viewmodel.compose

import com.dranero.android.cartcheckout.commons.customviews.RunningPricingState
import unnamed.DataState

internal object OrderInfoLoadingReducer: (CartComposeViewModel.ViewState) -> CartComposeViewModel.ViewState {
    override fun invoke(currentState: CartComposeViewModel.ViewState): CartComposeViewModel.ViewState {
        return currentState.copy(
            orderInfo = DataState.Loading(),
            runningPricingState = RunningPricingState(),
            isShowingPullToRefresh = false
        )
    }
}
