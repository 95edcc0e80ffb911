/*
 * Forwards the order, the current and previous payment methods and the pay-with-points figures to
 * PaymentMethodEventFactory. The analytics locale tag is added as currency, and the resulting
 * payment-method-confirmed event goes out through the tracker given to invoke.
 */
package com.dranero.android.checkout.analytics

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import unnamed.TrackEventBuilder
import unnamed.PaymentMethodEventFactory

internal class RegisterPaymentMethodConfirmed(
    private val orderInfo: OrderInfo,
    private val paymentMethod: PaymentMethod?,
    private val previousPaymentMethod: PaymentMethod?,
    private val isPayWithPointsAvailable: Boolean?,
    private val payWithPointsMonetaryValue: Double?,
    private val pointsRedeemedPayWithPoints: Double?,
    private val analytics: SegmentCheckoutAnalytics
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        // Both payment methods and all three points values may be null and reach the factory
        // unchanged. The locale tag is read when invoke runs and is passed even when null, unlike
        // the date-confirmed event, which replaces null with an empty string.
        tracker.trackPaymentMethodConfirmed(
            PaymentMethodEventFactory.createPaymentMethodConfirmed(
                orderInfo = orderInfo,
                paymentMethod = paymentMethod,
                previousPaymentMethod = previousPaymentMethod,
                isPayWithPointsAvailable = isPayWithPointsAvailable,
                payWithPointsMonetaryValue = payWithPointsMonetaryValue,
                pointsRedeemedPayWithPoints = pointsRedeemedPayWithPoints,
                currency = analytics.localeTag
            )
        )
    }
}
