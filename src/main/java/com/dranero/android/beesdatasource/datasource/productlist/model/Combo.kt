package com.dranero.android.beesdatasource.datasource.productlist.model

/**
 * A combo that a product takes part in.
 */
data class Combo(
    val comboId: String? = null,
    val vendorComboId: String? = null,
    val platformId: String? = null,
    val vendorId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val type: String? = null
)
