package unnamed

import android.content.Context

/** The screen's measures as the home lays itself out. */
object ScreenUtils {

    /** The window's height in dp. */
    fun getWindowHeightDp(context: Context): Int =
        context.resources.displayMetrics.let { (it.heightPixels / it.density).toInt() }

    /** The window's width in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
