package com.dranero.android.beesdatasource.datasource.category.models

import com.google.gson.annotations.SerializedName

/**
 * The categories the catalogue offers a platform's home (tiles and banners).
 */
data class CategoryList(
    @SerializedName("categories") val categories: List<Category> = emptyList()
)
