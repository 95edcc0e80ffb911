/*
 * Pairs a payment method label with an integer term; either may be null.
 */
package com.dranero.android.orderhistory.models.api.v3

data class Payment(
    val paymentMethod: String?,
    val paymentTerm: Int?,
)
