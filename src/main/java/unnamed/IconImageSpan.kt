/*
 * An ImageSpan that draws a drawable resource at a fixed size inside text. The bounds set at
 * construction give the span's width in getSize, and draw places the image vertically using the
 * line bottom and the paint's font height.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * A null context, or a resource that yields no drawable, throws at construction.
 */
public class IconImageSpan(
    context: Context?,
    @DrawableRes
    drawableResId: Int,
    imageHeight: Int?,
    imageWidth: Int?
) : ImageSpan(ContextCompat.getDrawable(context!!, drawableResId)!!) {

    init {
        // A null size falls back to the drawable's intrinsic size, and the bounds start at 0,0, so
        // bounds.bottom equals the height.
        val height = imageHeight ?: drawable.intrinsicHeight
        val width = imageWidth ?: drawable.intrinsicWidth
        drawable.setBounds(0, 0, width, height)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        val lineOffset = 8
        canvas.save()

        val height = drawable.bounds.height()
        val fontMetrics = paint.fontMetricsInt
        val fontHeight = fontMetrics.descent - fontMetrics.ascent

        val translationX = x
        // Places the drawable above the line bottom, shifted by half the difference between its height and the font height
        val baseline = bottom - lineOffset - drawable.bounds.bottom + (height - fontHeight) / 2
        val translationY = baseline.toFloat()

        canvas.translate(translationX, translationY)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable
        val rectSize = drawable.bounds
        // Copying the paint's metrics keeps the line height set by the font, not by the image.
        if (fontMetricsInt != null) {
            val fontMetrics = paint.fontMetricsInt
            fontMetricsInt.ascent = fontMetrics.ascent
            fontMetricsInt.descent = fontMetrics.descent
            fontMetricsInt.top = fontMetrics.top
            fontMetricsInt.bottom = fontMetrics.bottom
        }
        return rectSize.right
    }
}
