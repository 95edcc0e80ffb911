/*
 * Describes a lazy layout's viewport, item count and visible items; start index and offset default
 * to 0, orientation to vertical.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

interface LazyLayoutInfo {
    val viewportStartOffset: Int

    val viewportEndOffset: Int

    val itemCount: Int

    val initialIndex: Int get() = 0

    val initialOffset: Int get() = 0

    val visibleItems: List<LazyItemInfo>

    val animationDuration: Long get() = cr5.b.a()

    val orientation: Orientation get() = Orientation.Vertical
}
