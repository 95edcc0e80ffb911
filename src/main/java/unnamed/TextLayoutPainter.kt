/*
 * Draws a laid-out text result onto a canvas. When the text overflows and its overflow mode is not
 * Visible, drawing is clipped to the layout size. Paint settings come from the span style: a brush
 * takes priority over a solid colour, and a missing decoration, shadow or draw style falls back to
 * none, none and fill.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.text.style.TextForegroundStyle

object TextLayoutPainter {
    fun drawText(canvas: Canvas, textLayoutResult: TextLayoutResult) {
        val needClip = textLayoutResult.hasVisualOverflow &&
            textLayoutResult.layoutInput.overflow != TextOverflow.Visible
        if (needClip) {
            val clipRect: Rect = rectOf(
                Offset.ZERO,
                Size(
                    textLayoutResult.size.width.toFloat(),
                    textLayoutResult.size.height.toFloat()
                )
            )
            // Saving before clipping lets the finally block's restore remove the clip, even if
            // painting throws.
            canvas.save()
            canvas.clipRect(clipRect)
        }

        val textStyle = textLayoutResult.layoutInput.style.spanStyle
        val textDecoration = textStyle.textDecoration ?: TextDecoration.None
        val shadow = textStyle.shadow ?: Shadow.None
        val drawStyle = textStyle.drawStyle ?: Fill
        val multiParagraph = textLayoutResult.multiParagraph

        try {
            val shader = textStyle.brush

            if (shader != null) {
                val brush = shader
                val alpha =
                    if (textStyle.textForegroundStyle != TextForegroundStyle.Unspecified) textStyle.textForegroundStyle.alpha else 1.0f
                multiParagraph.paint(
                    canvas,
                    brush,
                    alpha,
                    shadow,
                    textDecoration,
                    drawStyle
                )
            } else {
                val color =
                    if (textStyle.textForegroundStyle != TextForegroundStyle.Unspecified) textStyle.textForegroundStyle.color else Color.Black
                multiParagraph.paint(
                    canvas,
                    color,
                    shadow,
                    textDecoration,
                    drawStyle
                )
            }
        } finally {
            // Restores only when a save happened, which keeps save and restore balanced.
            if (needClip) canvas.restore()
        }
    }
}
