/*
 * Text span that draws a shadow under its characters by setting the paint's shadow layer from the
 * stored radius, offsets and color.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

class ShadowSpan(
    private val color: Int,
    private val offsetX: Float,
    private val offsetY:Float,
    private val radius:Float) : CharacterStyle() {

    override fun updateDrawState(tp: TextPaint) {
        tp.setShadowLayer(
            radius,
            offsetX,
            offsetY,
            color
        )

    }
}
