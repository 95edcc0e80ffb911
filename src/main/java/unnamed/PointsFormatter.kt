package unnamed

import android.util.DisplayMetrics
import java.util.Locale

/** Points as the locale groups them (1,200 / 1.200). */
object PointsFormatter {
    fun format(quantity: Int, locale: Locale): String = quantity.format(locale)

    /** In the app's locale. */
    fun formatPointsValue(points: Int): String = format(points, LocaleHolder.instance.get())

    /** Pixels as density-independent pixels. */
    fun pxToDp(px: Int, metrics: DisplayMetrics): Float = px / metrics.density
}
