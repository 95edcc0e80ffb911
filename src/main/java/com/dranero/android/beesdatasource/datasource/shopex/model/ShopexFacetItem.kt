package com.dranero.android.beesdatasource.datasource.shopex.model

/**
 * A filter's values ([options]) or, for an on/off filter, whether it applies ([option]).
 */
data class ShopexFacetItem(
    val options: List<String>? = null,
    val option: Boolean? = null
)
