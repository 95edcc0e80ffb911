/*
 * Adds its skewX to the paint's current skew when drawing and measuring, so nested spans add up:
 * two -0.25 spans over zero give -0.5.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class SkewXSpan constructor(val skewX: Float) : MetricAffectingSpan(){
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.textSkewX = skewX + textPaint.textSkewX
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSkewX = skewX + textPaint.textSkewX
    }

}
