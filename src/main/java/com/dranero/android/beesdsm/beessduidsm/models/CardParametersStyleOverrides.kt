package com.dranero.android.beesdsm.beessduidsm.models

import com.squareup.moshi.Json

/**
 * All fields default to null. Each Json name differs from its property, as with padding for
 * contentSpacingDp.
 */
data class CardParametersStyleOverrides(
    @Json(name = "backgroundColor")
    val backgroundColorToken: String? = null,
    @Json(name = "borderColor")
    val borderColorToken: String? = null,
    @Json(name = "borderWidth")
    val borderWidthDp: Float? = null,
    @Json(name = "cornerRadius")
    val cornerRadiusDp: Float? = null,
    @Json(name = "padding")
    val contentSpacingDp: Double? = null
)
