package com.dranero.android.orderhistory.models.api

/**
 * A cancellation request as it is reported: the order, the reason given and the customer's text.
 */
data class CancellationForSegment(
    val orderId: String,
    val reason: String,
    val customerEmail: String
)
