/*
 * A single shared reducer with no state of its own that sets the free good part of the checkout
 * view state back to Loading.
 */
package com.dranero.android.checkout.viewmodel

import unnamed.FreeGoodState

object FreeGoodStateReset : (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState {
    override fun invoke(
        setState: CheckoutContentHexaDsmViewModel.CheckoutViewState,
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return setState.copy(freeGoodState = FreeGoodState.Loading)
    }
}
