/*
 * Reads the screen size in pixels from a Context and converts dp values to whole pixels.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

fun Context.getDisplayDimensions(): Map<String, Int> {
    val metrics = resources.displayMetrics
    return mapOf(
        "width" to metrics.widthPixels,
        "height" to metrics.heightPixels
    )
}

/**
 * Uses system display metrics rather than a Context, and toInt truncates: 10.3dp at density 2
 * gives 20.6, so 20.
 */
fun dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    ).toInt()
}
