package com.dranero.android.beesdatasource.datasource.productlist.model

import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchPackUom

/**
 * One step of a stepped discount: from [stepStart] to [stepEnd] units, the discounted price, and
 * where the source gives them, the step's prices per container ([container]) and per unit of
 * measure ([uom]).
 */
data class PromotionPrices(
    val stepStart: Int? = null,
    val stepEnd: Int? = null,
    val discountPrice: Double? = null,
    val discountedRate: Double? = null,
    val maxQuantity: Int? = null,
    val discountedAmount: Double? = null,
    val container: SearchPackUom? = null,
    val uom: SearchPackUom? = null
)
