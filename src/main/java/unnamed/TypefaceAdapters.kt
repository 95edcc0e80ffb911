package unnamed

import android.graphics.Typeface

/**
 * Builds the text font type for [typeface] from its [TypefaceAdapter].
 */
fun toFontFamily(typeface: Typeface): androidx.compose.ui.text.font.e {
    // Converts in two steps: wrap the typeface in an adapter, then build the font type from that
    // adapter.
    return fromTypeface(toTypefaceAdapter(typeface))
}

/**
 * Wraps [typeface] into a [TypefaceAdapter].
 */
fun toTypefaceAdapter(typeface: Typeface): TypefaceAdapter {
    val aux = typeface
    return FixedTypefaceProvider(aux)
}
