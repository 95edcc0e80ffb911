/*
 * Remote-config model of the promotions tile: an on switch and per-language contents, all
 * nullable.
 */
package com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * No isEnabled helper here, so callers must handle a null enabled themselves.
 */
data class PromotionsTile(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("contents") val contents: List<PromotionsTileContent>? = null
)

/**
 * The promotions tile's title and icon in one language.
 */
data class PromotionsTileContent(
    @SerializedName("language") val language: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("iconImageUrl") val iconImageUrl: String? = null
)
