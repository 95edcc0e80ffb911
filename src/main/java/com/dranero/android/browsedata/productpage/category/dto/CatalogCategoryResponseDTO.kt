/*
 * Gson shape of a catalogue category response: a category tree plus a pagination block. Every
 * field is nullable and defaults to null, so absent JSON fields read as null.
 */
package com.dranero.android.browsedata.productpage.category.dto

import com.google.gson.annotations.SerializedName

data class CatalogCategoryResponseDTO(
    @SerializedName("category") val category: CategoryDTO? = null,
    @SerializedName("pagination") val pagination: PaginationDTO? = null
)

/**
 * categories holds the same type, so sub-categories nest to any depth.
 */
data class CategoryDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("categories") val categories: List<CategoryDTO>? = null,
    @SerializedName("hasSubCategories") val hasSubCategories: Boolean? = null,
    @SerializedName("vendorIds") val vendorIds: List<String>? = null
)

/**
 * Page numbers and counts are Long.
 */
data class PaginationDTO(
    @SerializedName("page") val page: Long? = null,
    @SerializedName("size") val size: Long? = null,
    @SerializedName("totalPages") val totalPages: Long? = null,
    @SerializedName("totalElements") val totalElements: Long? = null,
    @SerializedName("hasNext") val hasNext: Boolean? = null
)
