/*
 * Hands the order and the possibly null payment method to PaymentMethodEventFactory and sends the
 * resulting payment-method-updated event through the tracker passed to invoke.
 */
package com.dranero.android.checkout.analytics

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import unnamed.TrackEventBuilder
import unnamed.PaymentMethodEventFactory

internal class RegisterPaymentMethodUpdated(
    private val orderInfo: OrderInfo,
    private val paymentMethod: PaymentMethod?
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        // Unlike the confirmed event, no previous method, points data or currency is supplied
        // here.
        tracker.trackPaymentMethodUpdated(
            PaymentMethodEventFactory.createPaymentMethodUpdated(
                orderInfo = orderInfo,
                paymentMethod = paymentMethod
            )
        )
    }
}
