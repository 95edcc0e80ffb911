package com.dranero.android.beesdatasource.datasource.category.models

import com.google.gson.annotations.SerializedName

/**
 * A category's pictures: the main one, the icon and the background.
 */
data class Image(
    @SerializedName("mainImageURL") val mainImageURL: String? = null,
    @SerializedName("iconImageURL") val iconImageURL: String? = null,
    @SerializedName("backgroundImage") val backgroundImage: String? = null,
    @SerializedName("mobileImageURL") val mobileImageURL: String? = null
)
