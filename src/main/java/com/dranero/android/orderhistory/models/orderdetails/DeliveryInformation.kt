package com.dranero.android.orderhistory.models.orderdetails

/**
 * Where an order is delivered: the business' name, its street address and its city line.
 */
data class DeliveryInformation(
    val name: String?,
    val address: String,
    val city: String
)
