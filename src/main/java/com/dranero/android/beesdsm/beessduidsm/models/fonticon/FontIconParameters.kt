package com.dranero.android.beesdsm.beessduidsm.models.fonticon

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.beessduidsm.components.fonticon.IconFontFamily
import com.dranero.android.beesdsm.beessduidsm.components.fonticon.searchmaps.buildHexaIcons
import com.dranero.android.beesdsm.beessduidsm.models.HexaPaddingDefault
import com.dranero.android.beesdsm.beessduidsm.models.toEnum

/**
 * A glyph of an icon font: the font by name ([fontFamily], the hexa icons by default) and the
 * glyph by [icon] name or by its [code] point, its [size] in dp, colour token, text direction and
 * semantic label.
 */
data class FontIconParameters(
    val nodeId: String = "",
    val icon: String? = null,
    val code: Int? = null,
    val fontFamily: String? = null,
    val size: Float? = null,
    val textDirection: String? = null,
    val semanticLabel: String? = null,
    val styleOverrides: FontIconStyleOverrides? = null,
    override val padding: String? = null,
    override val paddingTop: String? = null,
    override val paddingBottom: String? = null,
    override val paddingLeft: String? = null,
    override val paddingRight: String? = null,
) : HexaPaddingDefault()

/** A font icon's colour, as a colour token ("bz-color-neutral-100"). */
data class FontIconStyleOverrides(
    val colorToken: String? = null,
)

/** The size a font icon is drawn at when none is given. */
private val DEFAULT_ICON_SIZE = 24.dp

private val hexaIcons by lazy { buildHexaIcons() }

fun parseFontFamily(parameters: FontIconParameters): IconFontFamily =
    parameters.fontFamily.toEnum(IconFontFamily.HEXA_ICONS)

/**
 * The glyph as text: a hexa icon by its name or a known code point; any other font by its code
 * point. Null when the glyph is not known.
 */
fun parseIconAsText(parameters: FontIconParameters, fontFamily: IconFontFamily): String? {
    val code = when (fontFamily) {
        IconFontFamily.HEXA_ICONS -> parameters.icon?.let { hexaIcons.getCodeByName(it) }
            ?: parameters.code?.takeIf { hexaIcons.isValidCode(it) }
        IconFontFamily.FEATHER_ICONS -> parameters.code
    }
    return code?.let { String(Character.toChars(it)) }
}

fun parseIconSize(parameters: FontIconParameters): Dp = parameters.size?.dp ?: DEFAULT_ICON_SIZE

/** Announces the semantic label when there is one. */
fun Modifier.parseSemanticLabel(parameters: FontIconParameters): Modifier =
    parameters.semanticLabel?.let { label -> semantics { contentDescription = label } } ?: this
