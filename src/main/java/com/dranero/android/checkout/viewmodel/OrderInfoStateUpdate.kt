/*
 * A module-internal state reducer that stores an order state in the checkout view state; its
 * parameter type admits only the loaded variant, so that is the only variant it can set.
 */
package com.dranero.android.checkout.viewmodel

import unnamed.OrderState

internal class OrderInfoStateUpdate(
    private val pricingState: OrderState.LoadedState,
) : (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState {
    override fun invoke(
        setState: CheckoutContentHexaDsmViewModel.CheckoutViewState,
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return setState.copy(orderState = pricingState)
    }
}
