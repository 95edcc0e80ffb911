/*
 * Holds one measured lazy grid item and places its placeables. Main-axis and cross-axis values are
 * picked from size and offset according to isVertical. For each placeable, placeItems uses the
 * plain offset, or an offset from placementAnimator when that placeable's parentData is an
 * animation spec. It then mirrors the offset along the main axis for reverse layout, adds
 * visualOffset, and places the placeable with a layer.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.grid.LazyGridItemPlacementAnimator
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class LazyGridMeasuredItem(
    override val offset: IntOffset,
    override val index: Int,
    override val key: Any,
    override val row: Int,
    override val column: Int,
    override val size: IntSize,
    private val minMainAxisOffset: Int,
    private val maxMainAxisOffset: Int,
    private val isVertical: Boolean,
    private val placeables: List<Placeable>,
    private val placementAnimator: LazyGridItemPlacementAnimator,
    private val visualOffset: IntOffset,
    private val mainAxisLayoutSize: Int,
    private val reverseLayout: Boolean
) : ItemInfo {

    private val placeablesCount: Int get() = placeables.size

    val mainAxisSize: Int
        get() = if (isVertical) size.height else size.width

    val crossAxisSize: Int
        get() = if (isVertical) size.width else size.height

    /**
     * Uses offset.y when vertical and offset.x otherwise.
     */
    val mainAxisOffset: Int
        get() = if (isVertical) offset.y else offset.x

    /**
     * This is computed once at construction and is true when any placeable's parentData is a
     * FiniteAnimationSpec.
     */
    val hasAnimations: Boolean =
        (0 until placeablesCount).any {
            getAnimationSpec(it) != null
        }

    /**
     * Returns the size of the item on the main axis for the provided [placeable].
     */
    private fun getItemMainAxisSize(placeable: Placeable): Int =
        if (isVertical) placeable.height else placeable.width

    fun getMainAxisSizeAt(index: Int): Int = getItemMainAxisSize(placeables[index])
    /**
     * Returns the animation specs for the placeable by its index.
     */
    private fun getAnimationSpec(index: Int): FiniteAnimationSpec<IntOffset>? =
        placeables[index].parentData as? FiniteAnimationSpec<IntOffset>

    /**
     * Places child composables into the provided [scope].
     */
    fun placeItems(scope: Placeable.PlacementScope) = with(scope) {
        repeat(placeablesCount) { placeableIndex ->
            val placeable = placeables[placeableIndex]
            // Subtracting the placeable's size lets an animated placeable start fully before
            // minMainAxisOffset; for example, a minimum of 0 and a height of 50 give -50.
            val minOffset = minMainAxisOffset - getItemMainAxisSize(placeable)
            val maxOffset = maxMainAxisOffset
            var placeOffset = if (getAnimationSpec(placeableIndex) != null) {
                // The animator is keyed by the item key and the placeable index, so each placeable
                // of one item animates separately.
                placementAnimator.getAnimatedOffset(key, placeableIndex, minOffset, maxOffset, offset)
            } else {
                offset
            }
            if (reverseLayout) {
                // mirror the offset along the main axis
                placeOffset = IntOffset(
                    x = if (isVertical) {
                        placeOffset.x
                    } else {
                        // Mirroring maps the start edge to the far side: with a layout size of
                        // 500, x 100 and width 50, the new x is 350.
                        mainAxisLayoutSize - placeOffset.x - getItemMainAxisSize(placeable)
                    },
                    y = if (isVertical) {
                        mainAxisLayoutSize - placeOffset.y - getItemMainAxisSize(placeable)
                    } else {
                        placeOffset.y
                    }
                )
            }
            if (isVertical) {
                // Vertical items use absolute placement, while horizontal ones use relative
                // placement, which the layout mirrors for right-to-left direction.
                placeable.placeWithLayer(placeOffset + visualOffset)
            } else {
                placeable.placeRelativeWithLayer(placeOffset + visualOffset)
            }
        }
    }
}
