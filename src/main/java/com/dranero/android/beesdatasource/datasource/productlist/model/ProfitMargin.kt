package com.dranero.android.beesdatasource.datasource.productlist.model

/**
 * The shop's margin on a product at its suggested retail price.
 */
data class ProfitMargin(
    val browseMargin: Double? = null,
    val highestMargin: Double? = null,
    val lowestMargin: Double? = null
)
