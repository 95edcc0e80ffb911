package unnamed

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

/**
 * A [FontResolver] implementation that **always returns the same [Typeface]** regardless of weight, style, or synthesis.
 */
internal class FixedTypefaceProvider(
    private val typeface: Typeface
): FontResolver {
    /**
     * No synthetic bold or italic is applied here; a bold or italic request still gets the stored
     * face unaltered.
     */
    override fun resolveTypeface(
        fontWeight: FontWeight,
        fontStyle: Int,
        synthesis: Int
    ): Typeface {
        return typeface
    }
}
