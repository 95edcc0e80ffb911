/*
 * Sets a Paint's blend mode from an integer mode code, converted through toPlatformBlendMode.
 */
package unnamed

import android.graphics.Paint

internal object BlendModePaintApplier {
    fun applyBlendMode(paint: Paint, mode: Int) = paint.setBlendMode(toPlatformBlendMode(mode))
}
