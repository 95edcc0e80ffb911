/*
 * Places a dropdown menu next to its anchor inside the window as a Compose PopupPositionProvider.
 * calculatePosition walks horizontal and vertical candidates in order of preference and takes the
 * first that fits. It reports the anchor and the final menu rectangle through
 * onPositionCalculated, then returns the top-left offset. equals and hashCode use all three
 * constructor values.
 */
package unnamed

import androidx.compose.material3.MenuVerticalMargin
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (IntRect, IntRect) -> Unit
) : PopupPositionProvider {
    /**
     * All bounds and sizes are window pixels; contentOffset is converted from Dp with the given
     * density.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The min margin above and below the menu, relative to the screen.
        val verticalMargin = with(density) { MenuVerticalMargin.roundToPx() }
        // The content offset specified using the dropdown offset parameter.
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }
        // Compute horizontal position.
        val leftToAlignWithLeft = anchorBounds.left + contentOffsetX
        // Example: anchor 100..300, offset x 10 and popup width 150 give left-aligned 110 and
        // right-aligned 300 - 10 - 150 = 140.
        val leftToAlignWithRight =
            anchorBounds.right - contentOffsetX - popupContentSize.width
        // Candidates in order of preference; the last one pins the menu to a window edge.
        val preferredLeftRelativeToWindow = if (layoutDirection == LayoutDirection.Ltr) {
            // Left-to-right prefers matching left edges; the last candidate is 0 when the anchor
            // starts left of the window, else flush with the right window edge.
            sequenceOf(
                leftToAlignWithLeft,
                leftToAlignWithRight,
                if (anchorBounds.left < 0) 0 else windowSize.width - popupContentSize.width
            )
        } else {
            // Right-to-left prefers matching right edges; the last candidate is 0 while the
            // anchor's right edge lies within the window, else flush with the right window edge.
            sequenceOf(
                leftToAlignWithRight,
                leftToAlignWithLeft,
                if (anchorBounds.right <= windowSize.width) 0 else windowSize.width - popupContentSize.width
            )
        }
        // Take the first candidate that keeps the menu fully inside the window.
        val left = preferredLeftRelativeToWindow.firstOrNull {
            // A popup wider than the window fits no candidate, so left falls back to right
            // alignment even when that is negative.
            it >= 0 && it + popupContentSize.width <= windowSize.width
        } ?: leftToAlignWithRight
        // Compute vertical position.
        val topToAlignWithBottom = max(anchorBounds.bottom + contentOffsetY, verticalMargin)
        val topToAlignWithTop = anchorBounds.top - contentOffsetY - popupContentSize.height
        // The following are only used if the menu is too tall to fit in windowSize.
        val topToAlignMenuWithTopOfAnchor = anchorBounds.top - popupContentSize.height / 2
        // Puts the menu's bottom verticalMargin above the window bottom.
        val topToAlignMenuWithBottomOfWindow =
            windowSize.height - popupContentSize.height - verticalMargin
        val preferredTopRelativeToWindow = sequenceOf(
            topToAlignWithBottom,
            topToAlignWithTop,
            topToAlignMenuWithTopOfAnchor,
            topToAlignMenuWithBottomOfWindow
        ).firstOrNull {
            // A candidate must leave verticalMargin free above and below; if none does, the menu
            // sits above the anchor even if that runs off-screen.
            it >= verticalMargin &&
                it + popupContentSize.height <= windowSize.height - verticalMargin
        } ?: topToAlignWithTop
        // Runs on every calculation, before the offset is returned, with the menu rectangle in
        // window coordinates.
        onPositionCalculated(
            anchorBounds,
            IntRect(
                left = left,
                right = left + popupContentSize.width,
                top = preferredTopRelativeToWindow,
                bottom = preferredTopRelativeToWindow + popupContentSize.height
            )
        )
        return IntOffset(left, preferredTopRelativeToWindow)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        // Lambda instances compare by reference, so a callback created anew makes two otherwise
        // equal providers unequal.
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String = "DropdownMenuPositionProvider(contentOffset=$contentOffset, " +
        "density=$density, " +
        "onPositionCalculated=$onPositionCalculated)"
}
