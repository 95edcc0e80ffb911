/*
 * Like Summary but without dynamicValues, adding price, originalPrice and a discounts list beside
 * the single discount amount; all fields are nullable.
 */
package com.dranero.android.orderhistory.models.api.v3

data class SummaryItem(
    val charges: List<Charge>?,
    val discount: Double?,
    val discounts: List<Discount>?,
    val originalPrice: Double?,
    val originalTotal: Double?,
    val price: Double?,
    val subtotal: Double?,
    val taxes: List<Tax>?,
    val total: Double?,
)
