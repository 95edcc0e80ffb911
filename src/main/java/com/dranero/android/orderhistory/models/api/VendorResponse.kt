package com.dranero.android.orderhistory.models.api

/** The vendor of an order, by the name the customer knows it. */
data class VendorResponse(
    val displayName: String?
)
