package com.dranero.android.beesdatasource.datasource.search.model.v2

/**
 * The prices of one pack or unit of measure under a promotion.
 */
data class SearchPackUom(
    val originalPrice: Double? = null,
    val promotionalPrice: Double? = null,
    val discountPrice: Double? = null,
    val discountAmount: Double? = null,
    val lowestDiscountPrice: Double? = null,
    val highestDiscountPrice: Double? = null,
    val preferredPrice: Boolean = false,
    val suggestedRetailPrice: Double? = null,
    val profitMargin: SearchProfitMargin? = null
)
