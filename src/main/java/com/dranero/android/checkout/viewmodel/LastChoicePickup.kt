/*
 * A stateless reducer that records PICKUP as the last pickup-or-delivery choice in a copy of the
 * checkout state. It is the counterpart of LastChoiceDelivery.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector

internal object LastChoicePickup: Function1<CheckoutContentHexaDsmViewModel.CheckoutViewState, CheckoutContentHexaDsmViewModel.CheckoutViewState> {
    override fun invoke(
        state: CheckoutContentHexaDsmViewModel.CheckoutViewState
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return state.copy(lastChoice = PickupOrDeliverySelector.Companion.Choice.PICKUP)
    }
}
