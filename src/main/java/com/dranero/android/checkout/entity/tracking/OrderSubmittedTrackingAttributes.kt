/*
 * Gathers order info, selected delivery date, payment method and account id for order-submitted
 * tracking; both pay-with-points fields default to null when omitted.
 */
package com.dranero.android.checkout.entity.tracking

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod

data class OrderSubmittedTrackingAttributes(
    val orderInfo: OrderInfo,
    val hasAlternativeDeliveryWindows: Boolean?,
    val selectedDeliveryDate: String?,
    val paymentMethod: PaymentMethod?,
    val accountId: String,
    val isPayWithPointsAvailable: Boolean? = null,
    val pointsRedeemedPayWithPoints: Double? = null,
)
