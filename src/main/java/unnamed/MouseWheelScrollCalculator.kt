/*
 * Converts a pointer event into a scroll offset. It sums every change's scrollDelta, then
 * multiplies by minus 64 dp in pixels, so a delta of (0, 1) gives (0, -64 dp in px).
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

object MouseWheelScrollCalculator : PointerOffsetProvider {
    override fun calculateOffset(
        density: DensityConverter,
        event: PointerEvent,
        bounds: IntSize
    ): Offset =
        event.changes
            .fold(Offset.Zero) { acc, pointerInputChange -> acc + pointerInputChange.scrollDelta }
            .let { it * -density.dpToPx(64.dp) }
}
