package com.dranero.android.beesdatasource.datasource.productlist.providers.category

import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3

/** A category with one page of its sub-categories. */
data class CatalogCategoryResponse(
    val category: Category? = null,
    val pagination: PaginationInfoV3? = null
)
