/*
 * A search result's category: name, id, image and its alt text, all nullable.
 */
package com.dranero.android.beesdatasource.datasource.search.model

data class SearchCategories(
    val categoryName: String? = null,
    val categoryId: String? = null,
    val imageAltText: String? = null,
    val image: String? = null
)
