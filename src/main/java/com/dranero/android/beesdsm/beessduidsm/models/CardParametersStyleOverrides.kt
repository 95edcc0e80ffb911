package com.dranero.android.beesdsm.beessduidsm.models

import com.squareup.moshi.Json as FieldName

/**
 * All fields default to null. Each FieldName name differs from its property, as with padding for
 * contentSpacingDp.
 */
data class CardParametersStyleOverrides(
    @FieldName(name = "backgroundColor")
    val backgroundColorToken: String? = null,
    @FieldName(name = "borderColor")
    val borderColorToken: String? = null,
    @FieldName(name = "borderWidth")
    val borderWidthDp: Float? = null,
    @FieldName(name = "cornerRadius")
    val cornerRadiusDp: Float? = null,
    @FieldName(name = "padding")
    val contentSpacingDp: Double? = null
)
