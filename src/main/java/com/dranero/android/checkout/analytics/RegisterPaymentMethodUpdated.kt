package com.dranero.android.checkout.analytics

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.PaymentMethodEventFactory

/**
 * Sends one PaymentMethodUpdated event from the order and the chosen method only; no previous
 * method or currency is passed.
 */
internal class RegisterPaymentMethodUpdated(
    private val orderInfo: OrderInfo,
    private val paymentMethod: PaymentMethod
) : (AnalyticsTracker) -> Unit {

    override fun invoke(tracker: AnalyticsTracker) {
        tracker.trackPaymentMethodUpdated(
            PaymentMethodEventFactory.createPaymentMethodUpdated(
                orderInfo = orderInfo,
                paymentMethod = paymentMethod
            )
        )
    }
}
