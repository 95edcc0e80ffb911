package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * A measured grid item that still needs to be placed.
 */
internal class LazyGridMeasuredItem2(
    val index: Int,
    val key: Any,
    val placeables: List<Placeable>,
    val isVertical: Boolean,
    val spacing: Int,
    val lane: Int,
    val span: Int
) {
    /**
     * The main axis is height when vertical and width otherwise.
     */
    val mainAxisSize: Int
    val mainAxisSizeWithSpacing: Int
    val crossAxisSize: Int

    /**
     * Starts true; place does not read it.
     */
    var visible = true

    init {
        var mainAxisSizeSum = 0
        // Main axis sizes of all placeables are summed.
        repeat(placeables.size) { repeatIndex ->
            val placeable = placeables[repeatIndex]
            mainAxisSizeSum += if (isVertical) placeable.height else placeable.width
        }
        mainAxisSize = mainAxisSizeSum
        // Spacing may be negative, and the total never goes below 0. Heights 30 and 20 with
        // spacing 8 give 58.
        mainAxisSizeWithSpacing = (mainAxisSize + spacing).coerceAtLeast(0)
        // Largest cross axis size among the placeables, 0 when there are none
        crossAxisSize = if (placeables.isEmpty()) {
            0
        } else {
            // Starts from the first placeable, so the loop covers index 1 onward. Widths 10, 40
            // and 25 give 40.
            var maxCrossAxisSize = placeables[0].let { if (isVertical) it.width else it.height }
            for (placeableIndex in 1..placeables.lastIndex) {
                val placeable = placeables[placeableIndex]
                val crossAxis = if (isVertical) placeable.width else placeable.height
                if (crossAxis > maxCrossAxisSize) {
                    maxCrossAxisSize = crossAxis
                }
            }
            maxCrossAxisSize
        }
    }

    /**
     * Called when item needs to be placed.
     *
     * @param lane index of the lane this item is assigned to.
     * @param mainAxis offset of the item on the main axis.
     * @param crossAxis offset of the item on the cross axis.
     * @param mainAxisLayoutSize size of the layout on the main axis.
     */
    fun place(
        lane: Int,
        mainAxis: Int,
        crossAxis: Int,
        mainAxisLayoutSize: Int
    ): LazyGridPlacedItem {
        // x and y swap with orientation, so callers give only main and cross axis values.
        val offset = if (isVertical) IntOffset(crossAxis, mainAxis) else IntOffset(mainAxis, crossAxis)
        val size = if (isVertical) {
            // The placed size includes the spacing on the main axis.
            IntSize(crossAxisSize, mainAxisSizeWithSpacing)
        } else {
            IntSize(mainAxisSizeWithSpacing, crossAxisSize)
        }
        // The lane argument goes to the placed item, not the lane set at construction.
        return LazyGridPlacedItem(
            offset,
            index,
            lane,
            key,
            size,
            placeables,
            isVertical,
            mainAxisLayoutSize
        )
    }
}
