package com.dranero.android.beesdatasource.datasource.category.models

import com.google.gson.annotations.SerializedName

/**
 * A catalogue category as the catalogue services describe it.
 */
data class Category(
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: Image? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("skuImages") val skuImages: String? = null,
    @SerializedName("categories") val categories: List<Category>? = null,
    @SerializedName("hasSubCategories") val hasSubCategories: Boolean? = null,
    @SerializedName("vendorIds") val vendorIds: List<String>? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("sortOrder") val sortOrder: Int? = null,
    @SerializedName("hasDiscounts") val hasDiscounts: Boolean? = null
)
