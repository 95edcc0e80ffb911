/*
 * A stateless reducer that returns a copy of the checkout state in which the delivery windows are
 * marked as loaded but hold an empty list. Every other field stays as it was.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState

internal object FetchDeliveryDefaultWindows
    : Function1<CheckoutContentHexaDsmViewModel.CheckoutViewState, CheckoutContentHexaDsmViewModel.CheckoutViewState> {
    override fun invoke(
        state: CheckoutContentHexaDsmViewModel.CheckoutViewState
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return state.copy(deliveryWindowsState = DeliveryWindowsState.Loaded(emptyList()))
    }
}
