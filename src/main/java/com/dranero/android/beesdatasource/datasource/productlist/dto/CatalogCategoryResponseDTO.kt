package com.dranero.android.beesdatasource.datasource.productlist.dto

import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3

/**
 * A category with one page of its sub-categories, as the category services send it.
 */
data class CatalogCategoryResponseDTO(
    val category: CategoryDTO? = null,
    val pagination: PaginationInfoV3? = null
)

data class CategoryDTO(
    val id: String? = null,
    val name: String? = null,
    val image: String? = null,
    val categories: List<CategoryDTO>? = null,
    val hasSubCategories: Boolean? = null,
    val vendorIds: List<String>? = null,
    val type: String? = null,
    val link: String? = null
)
