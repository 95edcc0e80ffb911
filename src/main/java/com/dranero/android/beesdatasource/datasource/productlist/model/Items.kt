package com.dranero.android.beesdatasource.datasource.productlist.model

/**
 * The products of a category.
 */
data class Items(
    val categoryName: String? = null,
    val items: List<Item> = emptyList(),
    val image: String? = null
)
