/*
 * Produces the view effect that navigates to the delivery date calendar, carrying the calendar
 * configuration captured at construction. Each call builds a new effect from that same
 * configuration.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig

internal class ChooseDeliveryDateNavigationCalendar(private val deliveryDateCalendarConfig: DeliveryDateCalendarConfig)
    : Function0<CheckoutContentHexaDsmViewModel.ViewEffect> {
    override fun invoke(): CheckoutContentHexaDsmViewModel.ViewEffect {
        return CheckoutContentHexaDsmViewModel.ViewEffect.NavigateToDeliveryDateCalendar(deliveryDateCalendarConfig)
    }
}
