/*
 * Reducer that sets the submit order button state of the checkout view state to the SealedState
 * passed in, returning a copy that keeps all other fields.
 */
package com.dranero.android.checkout.viewmodel

import unnamed.SealedState

internal class SubmitOrderButtonState(
    private val newState: SealedState
) : (
    com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) -> com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState {

    override fun invoke(
        state: com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) = state.copy(
        submitOrderButtonState = newState
    )

}
