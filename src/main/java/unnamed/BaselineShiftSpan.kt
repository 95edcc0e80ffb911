/*
 * Shifts text by a fraction of the font ascent, identically when measuring and drawing, so layout
 * and rendering agree.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

/**
 * Represents a Baseline Shift Span by given ratio.
 */
open class BaselineShiftSpan(private val multiplier: Float) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        // Ascent is negative: ascent -21 with multiplier 0.5 gives ceil(-10.5) = -10, which raises
        // the text.
        textPaint.baselineShift += ceil(textPaint.ascent() * multiplier).toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift += ceil(textPaint.ascent() * multiplier).toInt()
    }
}
