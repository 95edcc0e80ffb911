package com.dranero.android.beesdatasource.datasource.search.model.v2

/**
 * The vendor who sells a product.
 */
data class SearchVendor(
    val id: String? = null,
    val displayName: String? = null,
    val thumbnailUrl: String? = null
)
