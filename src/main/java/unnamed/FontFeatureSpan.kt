package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span which applies font feature settings to the text.
 *
 * @param fontFeatureSettings The value passed to [TextPaint.setFontFeatureSettings].
 */
class FontFeatureSpan (private val fontFeatureSettings: String) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = fontFeatureSettings
    }

    /**
     * Set for measuring as well as drawing so measured widths match the drawn glyphs.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = fontFeatureSettings
    }
}
