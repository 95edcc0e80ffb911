package unnamed

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

/**
 * Resolves font families to platform typefaces.
 */
internal interface TypefaceResolver {
    /**
     * Resolves the default typeface for [fontWeight] and [fontStyle].
     */
    fun resolveDefault(fontWeight: FontWeight, fontStyle: Int): Typeface

    /**
     * Resolves the typeface of the family [name] with [fontWeight] and [fontStyle].
     */
    fun resolveByName(name: FontFamilyName, fontWeight: FontWeight, fontStyle: Int): Typeface?
}
