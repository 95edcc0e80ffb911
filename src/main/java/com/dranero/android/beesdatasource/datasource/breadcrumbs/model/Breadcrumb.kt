package com.dranero.android.beesdatasource.datasource.breadcrumbs.model

import com.google.gson.annotations.SerializedName

/**
 * One category of a product's or a category's trail, from the top category down.
 */
data class Breadcrumb(
    @SerializedName("name") val name: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null
)
