package com.dranero.android.beesdatasource.datasource.search.model.v2

/**
 * A combo (a set of products sold together at a price) a product is part of.
 */
data class SearchCombo(
    val comboId: String? = null,
    val vendorComboId: String? = null,
    val platformId: String? = null,
    val vendorId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val type: String? = null
)
