/*
 * Declares what a laid-out block of text must answer and draw. This covers per-line bounds and
 * offsets, conversions between character offsets and positions, cursor boxes and range paths, text
 * direction, word boundaries, and overall size metrics. It also covers painting with either a
 * solid color or a brush.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection

internal interface TextLayout2 {
    fun getLineLeft(lineIndex: Int): Float

    fun getLineRight(lineIndex: Int): Float

    /**
     * Maps a character offset to its line index, and getOffsetForPosition maps a point back to an
     * offset.
     */
    fun getLineForOffset(offset: Int): Int

    fun getOffsetForPosition(position: Offset): Int

    fun getBoundingBox(offset: Int): Rect

    /**
     * Picks a line from a vertical coordinate rather than from a character offset.
     */
    fun getLineForVerticalPosition(vertical: Float): Int

    fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean): Float

    fun getPathForRange(start: Int, end: Int): PathShape

    fun getCursorRect(offset: Int): Rect

    fun getLineEnd(lineIndex: Int): Int

    /**
     * Unlike getLineEnd, this takes a visibleEnd flag chosen by the caller.
     */
    fun getLineEndOffset(lineIndex: Int, visibleEnd: Boolean): Int

    fun getLineTop(lineIndex: Int): Float

    fun getLineBottom(lineIndex: Int): Float

    fun getDirectionAt(offset: Int): ResolvedTextDirection

    /**
     * Takes an offset like getDirectionAt but is a separate query, for the direction of the bidi
     * run at that offset.
     */
    fun getBidiRunDirection(offset: Int): ResolvedTextDirection

    fun getWordBoundary(offset: Int): TextRange

    val firstBaseline: Float

    /**
     * These size and line values describe the whole laid-out block, not a single line.
     */
    val lineCount: Int
    val didExceedMaxLines: Boolean
    val minIntrinsicWidth: Float
    val maxIntrinsicWidth: Float
    val width: Float
    val height: Float
    val lineBoxes: List<Rect>

    /**
     * Both painting methods take the same optional shadow, decoration and draw style, plus a blend
     * mode.
     */
    fun paintWithColor(
        canvas: Canvas,
        color: Color,
        shadow: Shadow?,
        textDecoration: TextDecoration?,
        drawStyle: DrawStyle?,
        blendMode: BlendMode
    )

    /**
     * The brush form adds an alpha, which the solid color form does not take.
     */
    fun paintWithBrush(
        canvas: Canvas,
        brush: Brush,
        alpha: Float,
        shadow: Shadow?,
        textDecoration: TextDecoration?,
        drawStyle: DrawStyle?,
        blendMode: BlendMode
    )
}
