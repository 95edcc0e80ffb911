/*
 * Switches checkout between pickup and delivery and clears what the other mode left behind, but
 * only once pricing has loaded. Every branch, including any other choice, ends by refreshing the
 * button state.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector
import unnamed.OrderState

internal suspend fun CheckoutContentViewModel.clearPreviousSelection(type: PickupOrDeliverySelector.Companion.Choice) {
    val unwrappedPricingState = this._pricingStateMutable.value
    // Before pricing loads there is no order info to clear, so it returns without touching
    // anything, not even the button state.
    if (unwrappedPricingState !is OrderState.LoadedState) return

    when (type) {
        PickupOrDeliverySelector.Companion.Choice.PICKUP -> {
            this.setPickupOrDeliveryChoice(PickupOrDeliverySelector.Companion.Choice.PICKUP)
            // Choosing pickup wipes the delivery date and window on the loaded order and in the
            // configuration.
            unwrappedPricingState.orderInfo.deliveryDate = ""
            unwrappedPricingState.orderInfo.deliveryWindowId = null
            configurationUseCase.updateDeliveryWindow(-1L, "")
            (deliveryWindowsState.value)?.let {
                // Pricing is refetched with an empty coupon code, so any coupon applied earlier is
                // not carried over; a null result leaves the current pricing state unchanged.
                fetchPricingState(
                    deliveryWindowsState = it,
                    paymentMethod = paymentMethod,
                    couponCode = "",
                    pickupInfo = this.cache.pickupInfo,
                )?.also { newState ->
                    updatePricingState(newState)
                }
                updateButtonState()
            } ?: updateButtonState()
        }

        PickupOrDeliverySelector.Companion.Choice.DELIVERY -> {
            this.setPickupOrDeliveryChoice(PickupOrDeliverySelector.Companion.Choice.DELIVERY)
            // Choosing delivery drops the pickup info both on the view model and in the
            // configuration.
            this.setPickupInfo(null)
            configurationUseCase.updatePickupInfo(null)
            _pricingStateMutable.value = unwrappedPricingState
            updateButtonState()
        }

        else -> {
            updateButtonState()
        }
    }
}
