package com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Products sold only on the web: the tile's contents per language and the listed items.
 */
data class WebExclusives(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("contents") val contents: List<WebExclusivesContent>? = null,
    @SerializedName("items") val items: List<String>? = null
) {
    fun isEnabled(): Boolean = enabled == true
}

data class WebExclusivesContent(
    @SerializedName("iconImageUrl") val iconImageUrl: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null
)
