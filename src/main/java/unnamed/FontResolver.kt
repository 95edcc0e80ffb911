/*
 * Extends TypefaceProvider with a lookup that returns an Android Typeface for a weight, style and
 * synthesis value.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

internal interface FontResolver : TypefaceProvider {
    fun resolveTypeface(fontWeight: FontWeight, fontStyle: Int, synthesis: Int): Typeface
}
