/*
 * Holds the submitted order, order info, account and delivery details for order-completed
 * tracking; both pay-with-points fields default to null when omitted.
 */
package com.dranero.android.checkout.entity.tracking

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted

data class OrderCompletedTrackingAttributes(
    val orderSubmitted: OrderSubmitted,
    val orderInfo: OrderInfo,
    val hasAlternativeDeliveryWindows: Boolean?,
    val accountId: String,
    val deliveryType: String?,
    val isPayWithPointsAvailable: Boolean? = null,
    val pointsRedeemedPayWithPoints: Double? = null,
)
