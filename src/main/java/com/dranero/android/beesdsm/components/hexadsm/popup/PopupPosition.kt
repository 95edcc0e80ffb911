/*
 * Lists twelve popup placements. Each pairs an AnchorEdge with two fractions: anchorPosition marks
 * a point along the anchor's edge, and tipPosition marks the point along the popup that is lined
 * up with it. positionAfterMeasurement swaps a placement that does not fit for its mirrored one
 * and reports any change.
 */
package com.dranero.android.beesdsm.components.hexadsm.popup

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize

/**
 * For TOP_END, an anchor with left 100 and width 40 and a popup 200 wide give x = 100 + 40*1 -
 * 200*0 = 140, so the popup starts at the anchor's right edge.
 */
enum class PopupPosition(val position: AnchorEdge, val tipPosition: Float, val anchorPosition: Float) {
    TOP(AnchorEdge.Top, 0.5f, 0.5f),
    TOP_END(AnchorEdge.Top, 0f, 1f),
    TOP_START(AnchorEdge.Top, 1f, 0f),

    BOTTOM(AnchorEdge.Bottom, 0.5f, 0.5f),
    BOTTOM_END(AnchorEdge.Bottom, 0f, 1f),
    BOTTOM_START(AnchorEdge.Bottom, 1f, 0f),

    START(AnchorEdge.Start, 0.5f, 0.5f),
    START_TOP(AnchorEdge.Start, 1f, 0f),
    START_BOTTOM(AnchorEdge.Start, 0f, 1f),

    END(AnchorEdge.End, 0.5f, 0.5f),
    END_TOP(AnchorEdge.End, 1f, 0f),
    END_BOTTOM(AnchorEdge.End, 0f, 1f);

    /**
     * Fails when the popup plus the top padding would rise above the window's top.
     */
    private fun notFitTop(
        anchorBounds: IntRect,
        popupContentSize: IntSize,
        density: Density
    ) = anchorBounds.top - with(density) { topPadding.toPx() } - popupContentSize.height < 0f

    /**
     * For example, window 1000, anchor bottom 800, padding 30 px and popup 250 give 800 + 30 + 250
     * = 1080 > 1000, so it does not fit.
     */
    private fun notFitBottom(
        anchorBounds: IntRect,
        popupContentSize: IntSize,
        windowSize: IntSize,
        density: Density
    ) = anchorBounds.bottom + with(density) { bottomPadding.toPx() } + popupContentSize.height > windowSize.height

    /**
     * No padding applies here, so a popup ending exactly at the window width still fits.
     */
    private fun notFitEnd(
        anchorBounds: IntRect,
        popupContentSize: IntSize,
        windowSize: IntSize,
    ) = anchorBounds.right + popupContentSize.width > windowSize.width

    private fun notFitStart(
        anchorBounds: IntRect,
        popupContentSize: IntSize,
    ) = anchorBounds.left - popupContentSize.width < 0

    internal fun positionAfterMeasurement(
        anchorBounds: IntRect,
        windowSize: IntSize,
        popupContentSize: IntSize,
        density: Density,
        currentPosition: PopupPosition,
        onPositionChanged: (PopupPosition) -> Unit
    ): PopupPosition {
        // At most one branch below changes this, and the swapped placement is not checked again,
        // so a popup that fits on neither side still gets the mirrored one.
        var newPosition: PopupPosition = this

        // TOP and BOTTOM variants flip vertically, plain START and END swap sides, and their
        // corner variants flip between top and bottom while keeping their side.
        if (this == TOP && notFitTop(anchorBounds, popupContentSize, density)) {
            newPosition = BOTTOM
        } else if (this == TOP_END && notFitTop(anchorBounds, popupContentSize, density)) {
            newPosition = BOTTOM_END
        } else if (this == TOP_START && notFitTop(anchorBounds, popupContentSize, density)) {
            newPosition = BOTTOM_START
        } else if (this == BOTTOM && notFitBottom(anchorBounds, popupContentSize, windowSize, density)) {
            newPosition = TOP
        } else if (this == BOTTOM_END && notFitBottom(anchorBounds, popupContentSize, windowSize, density)) {
            newPosition = TOP_END
        } else if (this == BOTTOM_START && notFitBottom(anchorBounds, popupContentSize, windowSize, density)) {
            newPosition = TOP_START
        } else if (this == START && notFitStart(anchorBounds, popupContentSize)) {
            newPosition = END
        } else if (this == START_TOP && notFitTop(anchorBounds, popupContentSize, density)) {
            newPosition = START_BOTTOM
        } else if (this == START_BOTTOM && notFitBottom(anchorBounds, popupContentSize, windowSize, density)) {
            newPosition = START_TOP
        } else if (this == END && notFitEnd(anchorBounds, popupContentSize, windowSize)) {
            newPosition = START
        } else if (this == END_TOP && notFitTop(anchorBounds, popupContentSize, density)) {
            newPosition = END_BOTTOM
        } else if (this == END_BOTTOM && notFitBottom(anchorBounds, popupContentSize, windowSize, density)) {
            newPosition = END_TOP
        }

        // Compared with the caller's last placement rather than the receiver, so repeated
        // identical results do not trigger the callback.
        if (newPosition != currentPosition) {
            onPositionChanged(newPosition)
        }
        return newPosition
    }
}
