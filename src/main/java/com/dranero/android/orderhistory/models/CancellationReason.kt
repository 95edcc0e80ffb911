package com.dranero.android.orderhistory.models

/**
 * A reason the customer may give for cancelling an order: its text, whether it is picked from the
 * list (BULLET) or typed (TEXT), and the least number of characters a typed reason needs.
 */
data class CancellationReason(
    val reason: String,
    val type: ReasonType,
    val minLength: Int
)
