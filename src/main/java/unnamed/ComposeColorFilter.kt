/*
 * Wraps a platform ColorFilter; create builds a blend-mode filter from a color, taking the default
 * blend mode from DisplayFlags.
 */
package unnamed

import android.graphics.ColorFilter

class ComposeColorFilter(val nativeColorFilter: ColorFilter) {
    companion object {
        fun create(color: Long, blendMode: Int = DisplayFlags.defaultBlendMode()): ComposeColorFilter {
            return createBlendModeColorFilter(color, blendMode)
        }
    }
}
