package com.dranero.android.beesdsm.components.hexadsm.popup

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Each edge returns the popup's top-left offset in window pixels. tipPosition is the fraction of
 * the popup lined up with the fraction anchorPosition along the anchor.
 */
sealed class AnchorEdge {

    abstract fun calculatePopupPosition(
        density: Density,
        tipPosition: Float,
        anchorPosition: Float,
        anchorBounds: IntRect,
        popupContentSize: IntSize,
        windowSize: IntSize,
        isMenu: Boolean
    ): IntOffset

    abstract class VerticalAnchorEdge : AnchorEdge() {
        /**
         * For example, anchor top 100, height 40, anchorPosition 0.5, popup height 60 and
         * tipPosition 0.5 give 100 + 20 - 30 = 90. This centres the popup on the anchor.
         */
        fun calculatePopupPositionY(
            density: Density,
            anchorBounds: IntRect,
            anchorPosition: Float,
            tipPosition: Float,
            popupContentSize: IntSize,
        ) =
            anchorBounds.top + anchorBounds.height.times(anchorPosition) - popupContentSize.height.times(
                tipPosition
            )
    }

    abstract class HorizontalAnchorEdge : AnchorEdge() {
        /**
         * For example, anchor left 200, width 80, anchorPosition 1 and tipPosition 0 give 280. The
         * popup then starts at the anchor's right edge.
         */
        fun calculatePopupPositionX(
            density: Density,
            anchorBounds: IntRect,
            anchorPosition: Float,
            tipPosition: Float,
            popupContentSize: IntSize,
        ) =
            anchorBounds.left + anchorBounds.width.times(anchorPosition) - popupContentSize.width.times(
                tipPosition
            )
    }

    /**
     * Align the menu with the bottom edge of the anchor element.
     * Keeps it at least half the top padding from the top of the window, and when [isMenu]
     * is true, above the bottom padding of the window.
     */
    internal object Bottom : HorizontalAnchorEdge() {
        override fun calculatePopupPosition(
            density: Density,
            tipPosition: Float,
            anchorPosition: Float,
            anchorBounds: IntRect,
            popupContentSize: IntSize,
            windowSize: IntSize,
            isMenu: Boolean,
        ): IntOffset {
            val x = calculatePopupPositionX(
                density = density,
                anchorBounds = anchorBounds,
                anchorPosition = anchorPosition,
                tipPosition = tipPosition,
                popupContentSize = popupContentSize
            )

            // Paddings are rounded to whole pixels so they can be compared with the Int window
            // coordinates.
            val topPadding = with(density) { topPadding.roundToPx() }
            val bottomPadding = with(density) { bottomPadding.roundToPx() }

            var y = anchorBounds.bottom

            // Outside menu mode, if the anchor bottom is within half the top padding of the window
            // top, the popup is pushed down to that half padding.
            if (!isMenu && y.minus(topPadding / 2) <= 0)
                y = topPadding / 2

            // In menu mode, if the popup would run past the window bottom minus the bottom
            // padding, the popup's bottom edge is pinned to that line.
            if (isMenu && anchorBounds.bottom + popupContentSize.height + bottomPadding >= windowSize.height)
                y = windowSize.height - bottomPadding - popupContentSize.height

            // Only x needs rounding, because y is already an Int.
            return IntOffset(x.roundToInt(), y)
        }
    }

    /**
     * Align the menu with the top edge of the anchor element.
     * Keeps it above the bottom padding of the window, and when [isMenu] is true,
     * below the top padding of the window.
     */
    internal object Top : HorizontalAnchorEdge() {
        override fun calculatePopupPosition(
            density: Density,
            tipPosition: Float,
            anchorPosition: Float,
            anchorBounds: IntRect,
            popupContentSize: IntSize,
            windowSize: IntSize,
            isMenu: Boolean,
        ): IntOffset {
            val x = calculatePopupPositionX(
                density = density,
                anchorBounds = anchorBounds,
                anchorPosition = anchorPosition,
                tipPosition = tipPosition,
                popupContentSize = popupContentSize
            )

            val bottomPadding = with(density) { bottomPadding.roundToPx() }
            val topPadding = with(density) { topPadding.roundToPx() }

            // The popup's bottom edge touches the anchor's top edge.
            var y = anchorBounds.top - popupContentSize.height
            // Outside menu mode, y never goes past window height minus the bottom padding.
            if (!isMenu && y >= windowSize.height - bottomPadding)
                y = windowSize.height - bottomPadding

            // In menu mode, a popup that would reach into the top padding is pinned at topPadding.
            if (isMenu && anchorBounds.top - popupContentSize.height <= topPadding)
                y = topPadding

            return IntOffset(x.roundToInt(), y)
        }
    }

    /**
     * Align the menu with the start edge of the anchor element.
     */
    internal object Start : VerticalAnchorEdge() {
        override fun calculatePopupPosition(
            density: Density,
            tipPosition: Float,
            anchorPosition: Float,
            anchorBounds: IntRect,
            popupContentSize: IntSize,
            windowSize: IntSize,
            isMenu: Boolean,
        ): IntOffset {
            val y = calculatePopupPositionY(
                density = density,
                anchorBounds = anchorBounds,
                anchorPosition = anchorPosition,
                tipPosition = tipPosition,
                popupContentSize = popupContentSize
            )

            // The popup ends at the anchor's left edge. x is never clamped here, so overflow is
            // handled only by the flip in PopupPosition.
            return IntOffset(
                x = anchorBounds.left - popupContentSize.width,
                y = y.roundToInt()
            )
        }
    }

    /**
     * Align the menu with the end edge of the anchor element.
     */
    internal object End : VerticalAnchorEdge() {
        override fun calculatePopupPosition(
            density: Density,
            tipPosition: Float,
            anchorPosition: Float,
            anchorBounds: IntRect,
            popupContentSize: IntSize,
            windowSize: IntSize,
            isMenu: Boolean,
        ): IntOffset {
            val y = calculatePopupPositionY(
                density = density,
                anchorBounds = anchorBounds,
                anchorPosition = anchorPosition,
                tipPosition = tipPosition,
                popupContentSize = popupContentSize
            )

            // The popup starts at the anchor's right edge, with no clamping to the window width.
            return IntOffset(
                x = anchorBounds.right,
                y = y.roundToInt()
            )
        }
    }
}
