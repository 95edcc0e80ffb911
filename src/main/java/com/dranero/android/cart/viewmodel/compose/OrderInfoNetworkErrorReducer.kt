/*
 * Reducer built from a cart event that records a network failure: order info becomes an error
 * holding the event's throwable, running pricing is reset and pull-to-refresh hidden.
 */
package com.dranero.android.cart.viewmodel.compose

import com.dranero.android.cart.viewmodel.CartEvent
import com.dranero.android.cartcheckout.commons.customviews.RunningPricingState
import unnamed.DataState

internal class OrderInfoNetworkErrorReducer(private val cartResponse: CartEvent) : (CartComposeViewModel.ViewState) -> CartComposeViewModel.ViewState {
    /**
     * The event is cast to NetworkErrorEvent here, so any other CartEvent throws
     * ClassCastException when the reducer runs, not when it is built.
     */
    override fun invoke(currentState: CartComposeViewModel.ViewState): CartComposeViewModel.ViewState {
        return currentState.copy(
            orderInfo = DataState.Error((cartResponse as CartEvent.NetworkErrorEvent).throwable),
            runningPricingState = RunningPricingState(),
            isShowingPullToRefresh = false
        )
    }
}
