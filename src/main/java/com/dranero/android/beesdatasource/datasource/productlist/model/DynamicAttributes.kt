package com.dranero.android.beesdatasource.datasource.productlist.model

/**
 * A vendor-defined attribute of a product (a label and its value), shown at [position].
 */
data class DynamicAttributes(
    val fieldName: String? = null,
    val fieldValue: String? = null,
    val position: Int? = null
)
