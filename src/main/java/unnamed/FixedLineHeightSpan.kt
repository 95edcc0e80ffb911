/*
 * Forces every line this span covers to one fixed height. It scales the font's descent by the
 * ratio of target to font height, then sets the ascent so that descent minus ascent equals the
 * target.
 */
package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil

class FixedLineHeightSpan(private val lineHeight: Float) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanStartV: Int,
        v: Int,
        fontMetricsInt: Paint.FontMetricsInt
    ) {
        val fontHeight = getFontHeight(fontMetricsInt)
        // A height of zero or less is skipped, so the ratio never divides by zero.
        if (fontHeight > 0) {
            val intLineHeight = ceil(lineHeight).toInt()
            val ratio = intLineHeight * 1f / fontHeight
            // For example, lineHeight 20.3 rounds up to 21. With a font height of 14 and a descent
            // of 4, the ratio is 1.5, so the descent becomes 6 and the ascent becomes -15.
            val descent = ceil(fontMetricsInt.descent * ratio.toDouble()).toInt()
            fontMetricsInt.descent = descent
            fontMetricsInt.ascent = descent - intLineHeight
        }
    }
}
