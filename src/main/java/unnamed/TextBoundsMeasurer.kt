/*
 * Forwards to Paint.getTextBounds, writing the bounds of text from start to end into the caller's
 * Rect.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect

object TextBoundsMeasurer {

    @JvmStatic
    fun measureTextBounds(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        bounds: Rect
    ) {
        paint.getTextBounds(text, start, end, bounds)
    }
}
