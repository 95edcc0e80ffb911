package com.dranero.android.orderhistory.models.api

/** A combo of an order: its title or id, the quantity, its unit price and total. */
data class Combo(
    val id: String?,
    val title: String?,
    val quantity: Int,
    val price: Double,
    val total: Double?
)
