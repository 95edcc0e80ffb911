/*
 * Reducer that replaces the running pricing state with one marked as running, built from defaults
 * so any other pricing-state fields return to their default values.
 */
package com.dranero.android.cart.viewmodel.compose

import com.dranero.android.cartcheckout.commons.customviews.RunningPricingState

internal object RemoveAllItemsWithDelayReducer: (CartComposeViewModel.ViewState) -> CartComposeViewModel.ViewState {
    override fun invoke(currentState: CartComposeViewModel.ViewState): CartComposeViewModel.ViewState {
        return currentState.copy(runningPricingState = RunningPricingState(isRunning = true))
    }
}
