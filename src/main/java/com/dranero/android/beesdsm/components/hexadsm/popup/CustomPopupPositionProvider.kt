/*
 * Places a Compose popup in two steps. First, the configured PopupPosition picks a placement that
 * fits the window, flipping if needed. Then that placement's AnchorEdge computes the pixel offset.
 * The last chosen placement is kept between calls, so the callback runs only when it changes.
 * Layout direction is ignored.
 */
package com.dranero.android.beesdsm.components.hexadsm.popup

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class CustomPopupPositionProvider(
    private val density: Density,
    private val popupPosition: PopupPosition,
    private val isMenu: Boolean,
    private val onPositionChanged: (PopupPosition) -> Unit = {},
) : PopupPositionProvider {

    // Starts at the configured placement, so nothing is reported while that one fits.
    private var currentPosition: PopupPosition = popupPosition

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Always checks from the configured popupPosition, not currentPosition, so a flipped popup
        // goes back to its preferred side once it fits again.
        return popupPosition.positionAfterMeasurement(
            anchorBounds = anchorBounds,
            windowSize = windowSize,
            popupContentSize = popupContentSize,
            density = density,
            currentPosition = currentPosition,
            onPositionChanged = {
                currentPosition = it
                onPositionChanged.invoke(currentPosition)
            }
        ).let { position ->
            position.position.calculatePopupPosition(
                density = density,
                tipPosition = position.tipPosition,
                anchorPosition = position.anchorPosition,
                anchorBounds = anchorBounds,
                popupContentSize = popupContentSize,
                windowSize = windowSize,
                isMenu = isMenu
            )
        }
    }
}
