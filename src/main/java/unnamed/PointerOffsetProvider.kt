/*
 * Declares a DensityConverter-scoped hook that computes a Long offset from a pointer event and
 * bounds.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent

internal interface PointerOffsetProvider {
  fun DensityConverter.calculateOffset(
    event: PointerEvent,
    bounds: Long
  ): Long
}
