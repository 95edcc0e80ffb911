/*
 * Wraps a colour and blend mode in a ComposeColorFilter and unwraps it again.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

internal fun createBlendModeColorFilter(color: Long, blendMode: Int): ComposeColorFilter {
    // BlendModeColorFilter is only available from API 29
    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
        BlendModeColorFilterFactory.create(color, blendMode)
    } else {
        PorterDuffColorFilter(color.toArgb(), blendMode.toPorterDuffMode())
    }
    return ComposeColorFilter(filter)
}

internal fun ComposeColorFilter.toColorFilter(): ColorFilter {
    return this.colorFilter
}
