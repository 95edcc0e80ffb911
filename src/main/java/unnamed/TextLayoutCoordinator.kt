package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

/**
 * Maps positions given in decoration coordinates onto the text layout held in value.
 */
class TextLayoutCoordinator(val value: TextLayoutResult) {
    var innerCoordinates: LayoutCoordinates? = null
    var decorationCoordinates: LayoutCoordinates? = null

    /**
     * Relates the offset to the bounds of the inner coordinates inside the decoration coordinates.
     * An empty rectangle is used while the inner coordinates are missing or not attached.
     */
    private fun toInnerOffset(offset: Offset): Offset {
        val innerCoordinates = innerCoordinates

        val coordinatesInDecoration =
            if (innerCoordinates != null) {
                if (innerCoordinates.isAttached) {
                    decorationCoordinates?.localBoundingBoxOf(innerCoordinates) ?: Rect.Zero
                } else {
                    Rect.Zero
                }
            } else {
                Rect.Zero
            }

        // Clamps the offset into the inner bounds; with Rect.Zero every offset collapses to the
        // origin.
        return offset.coerceIn(coordinatesInDecoration)
    }

    /**
     * Converts an offset from decoration coordinates into inner coordinates. The offset is
     * returned unchanged when either coordinates are missing or not attached.
     */
    private fun toTextLayoutPosition(offset: Offset): Offset {
        val innerCoordinates = innerCoordinates ?: return offset
        val decorationCoords = decorationCoordinates ?: return offset

        return if (innerCoordinates.isAttached && decorationCoords.isAttached) {
            innerCoordinates.localPositionOf(decorationCoords, offset)
        } else {
            offset
        }
    }

    /**
     * Passes the call straight through; lineIndex is neither clamped nor translated.
     */
    fun getLineEndOffset(lineIndex: Int, visibleEnd: Boolean = false): Int =
        value.getLineEnd(lineIndex, visibleEnd)

    fun getLineForVerticalPosition(vertical: Float): Int {
        // Only the vertical position matters, so x is fixed at 0.
        val offset = toInnerOffset(Offset(0f, vertical))

        return value.getLineForVerticalPosition(toTextLayoutPosition(offset).y)
    }

    fun getOffsetForPosition(position: Offset, coerceInVisibleBounds: Boolean = true): Int {
        // Without coercion, the raw position goes straight to the coordinate conversion.
        val translatedOffset = if (coerceInVisibleBounds) toInnerOffset(position) else position
        return value.getOffsetForPosition(toTextLayoutPosition(translatedOffset))
    }

    fun isWithinTextBounds(offset: Offset): Boolean {
        val translatedOffset = toTextLayoutPosition(toInnerOffset(offset))
        val line = value.getLineForVerticalPosition(translatedOffset.y)

        // A point left of the line's start or right of its end is outside; points exactly on
        // either edge count as inside.
        if (translatedOffset.x < value.getLineLeft(line)) {
            return false
        }

        if (translatedOffset.x > value.getLineRight(line)) {
            return false
        }

        return true
    }
}
