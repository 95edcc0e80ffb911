/*
 * A state reducer that rebuilds the delivery instructions view data from the given flags and the
 * view model's vendor name, leaving the rest of the checkout state as it was.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.remoteconfig.DeliveryInstructionsFlags
import unnamed.DeliveryInstructionsViewData

class DeliveryInstructionsStateUpdate(
    private val deliveryInstructionsFlags: DeliveryInstructionsFlags,
    private val model: CheckoutContentHexaDsmViewModel
) : (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState {
    override fun invoke(
        setState: CheckoutContentHexaDsmViewModel.CheckoutViewState,
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return setState.copy(
            deliveryInstructionsViewData = DeliveryInstructionsViewData(
                deliveryInstructionsFlags = deliveryInstructionsFlags,
                vendorName = model.vendorName
            ),
        )
    }
}
