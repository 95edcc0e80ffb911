/*
 * Gives font height as descent minus ascent; descent 5 and ascent -20 give 25.
 */
package unnamed

import android.graphics.Paint

fun Paint.FontMetricsInt.getFontHeight(): Int {
    return descent - ascent
}
