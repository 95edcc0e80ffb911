/*
 * Supplies a fixed, empty list layout: order 0, no items, PackedColor.empty and vertical
 * orientation.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

object ScrollDefaults2 : ListLayoutInfo {
    override val order: Int = 0
    override val items: List<ListItemInfo> = emptyList()
    val color = PackedColor.empty
    val orientation: Orientation = Orientation.Vertical
}
