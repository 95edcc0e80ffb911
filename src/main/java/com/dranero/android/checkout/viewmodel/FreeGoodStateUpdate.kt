/*
 * A state reducer that sets the free good part of the checkout view state to the state it was
 * built with, whereas FreeGoodStateReset always forces Loading.
 */
package com.dranero.android.checkout.viewmodel

import unnamed.FreeGoodState

class FreeGoodStateUpdate(private val state: FreeGoodState) :
    (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState {
    override fun invoke(
        setState: CheckoutContentHexaDsmViewModel.CheckoutViewState,
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return setState.copy(freeGoodState = state)
    }
}
