/*
 * Measures one piece of text with one paint and caches each result. getMetrics computes
 * boring-layout metrics at most once. getWidth builds on those metrics and falls back to
 * Layout.getDesiredWidth. getMinWidth returns the longest line width. NaN marks a width that has
 * not been computed yet.
 */
package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import kotlin.math.ceil

internal class TextMeasurer(
    private val charSequence: CharSequence,
    private val textPaint: TextPaint,
    private val textDirectionHeuristic: Int,
) {
    internal var metrics: BoringLayout.Metrics? = null
        private set
    /**
     * This is a separate flag because a null metrics result is still a cached answer and must not
     * cause recomputation.
     */
    private var metricsComputed = false
    private var cachedWidth = Float.NaN
    private var cachedMinWidth = Float.NaN

    /**
     * Computes the boring layout metrics once and caches them; the result may be null.
     */
    fun getMetrics(): BoringLayout.Metrics? {
        if (!metricsComputed) {
            val heuristic =
                textDirectionHeuristicOf(textDirectionHeuristic)
            metrics = BoringLayoutFactory.createMetrics(
                charSequence,
                textPaint,
                heuristic
            )
            metricsComputed = true
        }
        return metrics
    }

    fun getWidth(): Float {
        if (!cachedWidth.isNaN()) {
            return cachedWidth
        }

        val metrics = getMetrics()
        var width: Float? = metrics?.width?.toFloat()
        // Without metrics, the desired width is rounded up to a whole pixel; for example, 41.2
        // becomes 42.
        if (width == null) {
            width = ceil(
                Layout.getDesiredWidth(
                    /* source = */ charSequence,
                    /* start = */ 0,
                    /* end = */ charSequence.length,
                    /* paint = */ textPaint
                )
            ).toFloat()
        }
        // Adds half a pixel when shouldMeasureManually asks for it, and the padded value is what
        // gets cached.
        if (shouldMeasureManually(width, charSequence, textPaint)) {
            width += 0.5f
        }

        cachedWidth = width
        return width
    }

    fun getMinWidth(): Float {
        if (!cachedMinWidth.isNaN()) {
            return cachedMinWidth
        }

        cachedMinWidth = getLongestLineWidth(charSequence, textPaint)
        return cachedMinWidth
    }
}
