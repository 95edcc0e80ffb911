/*
 * Builds Compose FontFamily objects, either from one already loaded typeface or from a list of
 * Font entries.
 */
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.LoadedFontFamily

fun fromTypeface(typeface: Typeface): FontFamily {
    return LoadedFontFamily(typeface)
}

/**
 * Create a FontFamily from a collection of fonts.
 */
fun fromFonts(vararg fonts: Font): FontFamily {
    return FontListFontFamily(fonts.toList())
}
