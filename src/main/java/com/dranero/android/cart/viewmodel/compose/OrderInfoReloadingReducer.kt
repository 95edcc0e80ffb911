/*
 * Reducer that sets order info back to loading, resets running pricing to defaults and hides
 * pull-to-refresh; its result matches that of OrderInfoLoadingReducer.
 */
package com.dranero.android.cart.viewmodel.compose

import com.dranero.android.cartcheckout.commons.customviews.RunningPricingState
import unnamed.DataState

internal object OrderInfoReloadingReducer: (CartComposeViewModel.ViewState) -> CartComposeViewModel.ViewState {
    override fun invoke(currentState: CartComposeViewModel.ViewState): CartComposeViewModel.ViewState {
        return currentState.copy(
            orderInfo = DataState.Loading(),
            runningPricingState = RunningPricingState(),
            isShowingPullToRefresh = false
        )
    }
}
