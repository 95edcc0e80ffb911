package unnamed

import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.math.max

/**
 * Draws the start painter, then the end painter over it. The end painter fades in over
 * durationMillis, measured from the first draw. The start painter fades out only when fadeStart is
 * set.
 */
class CrossfadePainter(
    start: Painter?,
    end: Painter?,
    private val contentScale: ContentScale,
    private val durationMillis: Int,
    private val fadeStart: Boolean,
    private val preferExactIntrinsicSize: Boolean,
) : Painter() {

    private var startPainter: Painter? = start
    private val endPainter: Painter? = end

    /**
     * Incremented on every frame that is not yet finished, so that the state change
     * triggers drawing of the next frame.
     */
    private var frameCountState by mutableStateOf(0)
    /**
     * -1 means nothing has been drawn yet, so the clock starts at the first onDraw and not at
     * construction.
     */
    private var startTimeMillis = -1L

    var finished = false
        private set

    override val intrinsicSize: Size
        get() {
            val startSize = startPainter?.intrinsicSize ?: Size.Unspecified
            val endSize = endPainter?.intrinsicSize ?: Size.Unspecified

            // When both sizes are known, the result is the larger of each dimension. For example,
            // 100x50 and 80x120 give 100x120. With only one size known, that size is used only
            // when preferExactIntrinsicSize is set; otherwise the result is Unspecified.
            return when {
                startSize != Size.Unspecified && endSize != Size.Unspecified -> {
                    // Return a size that can contain both images fully.
                    val width = max(startSize.width, endSize.width)
                    val height = max(startSize.height, endSize.height)

                    Size(width, height)
                }
                // If only one of the sizes is known, use it when exact intrinsic sizes are preferred.
                preferExactIntrinsicSize && startSize != Size.Unspecified -> startSize
                preferExactIntrinsicSize && endSize != Size.Unspecified -> endSize
                else -> Size.Unspecified
            }
        }

    private var alphaState by mutableStateOf(1f)
    /**
     * Returning true means this painter applies alpha itself, by multiplying it into both layers'
     * alphas.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        alphaState = alpha
        return true
    }

    private var colorFilterState by mutableStateOf<ColorFilter?>(null)
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        colorFilterState = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        if (finished) {
            drawPainter(endPainter, alphaState)
            return
        }

        val now = SystemClock.uptimeMillis()
        if (startTimeMillis == -1L) {
            startTimeMillis = now
        }

        // Example: durationMillis 300 with 150 ms elapsed gives ratio 0.5, so endAlpha is 0.5 *
        // alpha. With fadeStart, startAlpha is also 0.5 * alpha, so the two layers always sum to
        // alpha.
        val ratio = (now - startTimeMillis).toFloat() / durationMillis
        val endAlpha = ratio.coerceIn(0.0f, 1.0f) * alphaState
        val startAlpha = if (fadeStart) alphaState - endAlpha else alphaState

        // Finish crossfade if the animation is finished.
        finished = ratio >= 1.0f

        drawPainter(startPainter, startAlpha)
        drawPainter(endPainter, endAlpha)

        if (finished) {
            // Releases the start painter. Later frames take the early return and draw only the end
            // painter.
            startPainter = null
        } else {
            // If we're not done yet, invalidate and draw the next frame.
            frameCountState++
        }
    }

    private fun DrawScope.drawPainter(painter: Painter?, alpha: Float) {
        // Null painters and fully transparent layers are skipped entirely.
        if (painter == null || alpha <= 0f) {
            return
        }

        val dstSize = size
        val scaledSize = computeScaledSize(painter.intrinsicSize, dstSize)

        // If the container size is unspecified or empty, draw without insetting the canvas.
        if (dstSize == Size.Unspecified || dstSize.isEmpty()) {
            with(painter) {
                draw(scaledSize, alpha, colorFilterState)
            }
        } else {
            // Position the size at the center of the container.
            val dx = (dstSize.width - scaledSize.width) / 2f
            val dy = (dstSize.height - scaledSize.height) / 2f
            inset(dx, dy) {
                with(painter) {
                    draw(scaledSize, alpha, colorFilterState)
                }
            }
        }
    }

    /** Calculate the dst size based on [srcSize], [dstSize], and [contentScale]. */
    private fun computeScaledSize(srcSize: Size, dstSize: Size): Size {
        return when {
            // If the dstSize is unspecified or empty, there's no way to apply contentScale here.
            dstSize == Size.Unspecified || dstSize.isEmpty() -> dstSize

            // The src/dst sizes are known, calculate the scaleFactor and apply it.
            srcSize != Size.Unspecified && !srcSize.isEmpty() -> {
                // Example: Fit with src 50x25 into 200x200 gives a factor of min(4, 8) = 4, so the
                // result is 200x100.
                val scaleFactor = contentScale.computeScaleFactor(srcSize, dstSize)
                srcSize * scaleFactor
            }

            // If the srcSize is unspecified or empty, don't scale it.
            else -> dstSize
        }
    }
}
