package com.dranero.android.beesdsm.beessduidsm.models

import com.squareup.moshi.Json

/**
 * A server-driven text. Sizes, colours, families and weights are design tokens; with autoSize the
 * text takes the largest size from minFontSize to maxFontSize, in steps of stepGranularity, that fits.
 */
data class TextParameters(
    val nodeId: String = "",
    val text: String? = null,
    val fontSize: String? = null,
    val fontWeight: String? = null,
    val fontFamily: String? = null,
    val fontStyle: String? = null,
    val fontScale: Float? = null,
    val lineHeight: String? = null,
    val color: String? = null,
    val align: String? = null,
    val decorations: List<String>? = null,
    val textDirection: String? = null,
    @Json(name = "overflow")
    val textOverflow: String? = null,
    val softWrap: Boolean? = null,
    val maxLines: Int? = null,
    val autoSize: Boolean? = null,
    val minFontSize: String? = null,
    val maxFontSize: String? = null,
    val stepGranularity: Float? = null,
    val semanticLabel: String? = null,
    override val padding: String? = null,
    override val paddingTop: String? = null,
    override val paddingBottom: String? = null,
    override val paddingLeft: String? = null,
    override val paddingRight: String? = null,
) : HexaPaddingDefault()
