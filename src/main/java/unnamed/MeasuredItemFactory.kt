/*
 * Creates a LazyGridMeasuredItem2 from an item's index, lane, span, key and placeables.
 */
package unnamed

import androidx.compose.ui.layout.e

internal interface MeasuredItemFactory {
    fun measureItem(
        index: ItemIndex,
        lane: Int,
        span: Int,
        key: Any,
        placeables: List<e>,
    ): LazyGridMeasuredItem2
}
