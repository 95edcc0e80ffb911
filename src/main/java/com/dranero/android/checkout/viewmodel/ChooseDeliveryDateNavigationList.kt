/*
 * Produces the view effect that navigates to the delivery date list, carrying the selection
 * configuration captured at construction. Each call builds a new effect from that same
 * configuration.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.DeliverySelectionConfig

internal class ChooseDeliveryDateNavigationList(private val deliverySelectionConfig: DeliverySelectionConfig)
    : Function0<CheckoutContentHexaDsmViewModel.ViewEffect> {
    override fun invoke(): CheckoutContentHexaDsmViewModel.ViewEffect {
        return CheckoutContentHexaDsmViewModel.ViewEffect.NavigateToDeliveryDateList(deliverySelectionConfig)
    }
}
