package com.dranero.android.orderhistory.models.api.v3

/**
 * A charge of an order or of one of its items (a fee by its type), as the order service returns it.
 */
data class Charge(
    val type: String?,
    val value: Double?
)
