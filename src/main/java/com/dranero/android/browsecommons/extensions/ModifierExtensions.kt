/*
 * Compose modifiers that report visibility. Each keeps a remembered flag, recomputes it from
 * layout coordinates on every global positioning pass, and runs the callback as an effect while
 * the flag is true. The full check compares position and size with the screen size; the partial
 * check tests rectangle overlap.
 */
package com.dranero.android.browsecommons.extensions

import android.content.res.Configuration

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

// Calls onComponentVisible once the component lies completely inside the screen bounds.
fun Modifier.onFullyVisible(localConfiguration: Configuration, onComponentVisible: () -> Unit) =
    composed {
        // Each composed instance remembers its own flag, and writing it from the positioning
        // callback triggers recomposition.
        var isItemVisible by remember { mutableStateOf(false) }

        if (isItemVisible) {
            // Keyed on Unit, the effect runs once each time the component becomes visible. If the
            // flag drops to false, the effect leaves composition, and a later true launches it
            // again, so the callback fires once more.
            LaunchedEffect(Unit) {
                onComponentVisible()
            }
        }

        val density = LocalDensity.current
        Modifier.onGloballyPositioned { layoutCoordinates ->
            val size = layoutCoordinates.size
            val width = size.width
            val height = size.height
            val offset = layoutCoordinates.positionInRoot()
            val xCoordinate = offset.x
            val yCoordinate = offset.y
            // The dp screen sizes are converted to pixels to match the layout coordinates. For
            // example, 360dp at density 2 gives 720px, so an item at x 700 with width 40 reaches
            // 740 and fails the check.
            val screenWidth = with(density) { localConfiguration.screenWidthDp.dp.toPx() }
            val screenHeight = with(density) { localConfiguration.screenHeightDp.dp.toPx() }
            isItemVisible = xCoordinate >= 0 && yCoordinate >= 0 &&
                    xCoordinate + width <= screenWidth &&
                    yCoordinate + height <= screenHeight
        }
    }

// Calls onComponentVisible once any part of the component is visible.
fun Modifier.onPartiallyVisible(onComponentVisible: () -> Unit) =
    composed {
        var isItemVisible by remember { mutableStateOf(false) }

        if (isItemVisible) {
            LaunchedEffect(Unit) {
                onComponentVisible()
            }
        }

        // Both rectangles come from this component's coordinates: its window position paired with
        // its size, and its bounds in root, which Compose clips by ancestors.
        Modifier.onGloballyPositioned { layoutCoordinates ->
            val screen = Rect(layoutCoordinates.positionInWindow(), layoutCoordinates.size.toSize())
            val itemRect = layoutCoordinates.boundsInRoot()
            isItemVisible = screen.overlaps(itemRect)
        }
    }
