package com.dranero.android.orderhistory.models.api

/**
 * A cancellation reason as the order service lists it: its text, its type (BULLET or TEXT) and,
 * for a typed one, the least number of characters; [order] places it in the legacy form's list.
 */
data class ReasonResponse(
    val reason: String?,
    val type: String?,
    val minLength: Int?,
    val order: Int? = null
)

/** The order service's cancellation reasons. */
data class ReasonsResponse(val reasons: List<ReasonResponse>?)

/** A cancellation request: the order, its account and the reason given. */
data class CancellationRequest(
    val orderNumber: String,
    val accountId: String,
    val reason: String
)
