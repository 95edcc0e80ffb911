/*
 * One pricing tier: a quantity span with its required price.
 */
package com.dranero.android.beerrecommender.data.model

data class ASRangeModel(
    val discountRate: Double?,
    val initialQuantity: Int,
    val finalQuantity: Int,
    val price: Double,
    val pricePerUnit: Double?
)
