package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextRange

/**
 * Layout info about one paragraph of a text made of several paragraphs.
 *
 * This class also provide a few functions to make coordinates translations.
 *
 * @param [paragraph] The laid out paragraph.
 * @param [startIndex] The start index of this paragraph in the whole text.
 * @param [endIndex] The end index of this paragraph in the whole text.
 * @param [startLineIndex] The first line number of this paragraph across all paragraphs.
 * @param [endLineIndex] The end line number of this paragraph across all paragraphs.
 * @param [top] The top of the paragraph in y axis.
 * @param [bottom] The bottom of the paragraph in y axis.
 */
internal data class ParagraphInfo(
    val paragraph: TextLayout,
    val startIndex: Int,
    val endIndex: Int,
    var startLineIndex: Int,
    var endLineIndex: Int,
    var top: Float,
    var bottom: Float
) {
    /**
     * Example: startIndex 10 and endIndex 25 give length 15.
     */
    val length: Int
        get() = endIndex - startIndex

    /**
     * Shifts the receiver itself by top and returns it, so the caller's path changes.
     */
    fun PathShape.translateBy(): PathShape {
        translate(Offset(0f, top))
        return this
    }

    fun Rect.translateRect(): Rect {
        return this.translate(Offset(0f, top))
    }

    fun TextRange.mapRange(): TextRange {
        // Both ends move by startIndex, so a collapsed range stays collapsed.
        return TextRange(start.toAbsoluteOffset(), end.toAbsoluteOffset())
    }

    fun Int.toAbsoluteOffset(): Int {
        return this + startIndex
    }

    fun Int.toAbsoluteLine(): Int {
        return this + startLineIndex
    }

    fun Float.toAbsoluteVertical(): Float {
        return this + top
    }

    /**
     * Inverse of toAbsoluteVertical; x is left unchanged because only top is applied.
     */
    fun Offset.toLocalOffset(): Offset {
        return Offset(x, y - top)
    }

    fun Int.clampIndex(): Int {
        // endIndex is included: with start 10 and end 25, index 30 gives 15 and index 3 gives 0.
        return RangeUtils.coerceIn(this, startIndex, endIndex) - startIndex
    }

    fun Int.toLocalLine(): Int {
        return this - startLineIndex
    }

    fun Float.toLocalVertical(): Float {
        return this - top
    }
}
