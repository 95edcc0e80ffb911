package com.dranero.android.orderhistory.models.api

/**
 * One unit an item is sold by (its type) with its browse price after discounts.
 */
data class UnitOfMeasure(
    val type: String?,
    val browsePriceInclDiscounts: Double?
)
