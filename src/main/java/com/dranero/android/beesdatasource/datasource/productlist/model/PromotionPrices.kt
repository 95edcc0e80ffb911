package com.dranero.android.beesdatasource.datasource.productlist.model

/**
 * One step of a stepped discount: from [stepStart] to [stepEnd] units, the discounted price.
 */
data class PromotionPrices(
    val stepStart: Int? = null,
    val stepEnd: Int? = null,
    val discountPrice: Double? = null,
    val discountedRate: Double? = null,
    val maxQuantity: Int? = null,
    val discountedAmount: Double? = null
)
