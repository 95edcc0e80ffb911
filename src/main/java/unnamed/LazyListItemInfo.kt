/*
 * Positions the placeables of one lazy list item. For each wrapper, place takes its stored offset.
 * When the placeable yields a finite animation spec, it uses the offset returned by
 * placementAnimator.d for this key, index, main-axis bounds and stored offset. Under reverseLayout
 * the main-axis coordinate is mirrored inside mainAxisLayoutSize. Then visualOffset is added, and
 * the placeable is placed by a call chosen by orientation.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListItemPlacementAnimator
import androidx.compose.ui.layout.Placeable

class LazyListItemInfo2 internal constructor(
    override val offset: Int,
    override val index: Int,
    override val key: Any,
    override val size: Int,
    private val minMainAxisOffset: Int,
    private val maxMainAxisOffset: Int,
    private val isVertical: Boolean,
    private val wrappers: List<LazyListWrapper>,
    private val placementAnimator: LazyListItemPlacementAnimator,
    private val visualOffset: IntOffset,
    private val reverseLayout: Boolean,
    private val mainAxisLayoutSize: Int
) : LazyPositionedItem {

    /**
     * Evaluated once at construction; true if any wrapper has a spec, and false when there are no
     * wrappers.
     */
    private val hasAnimations = wrappers.indices.any { getPlacementSpec(it) != null }

    val isAnimated
        get() = hasAnimations

    /**
     * Null unless the placeable's d() result is a FiniteAnimationSpec.
     */
    fun getPlacementSpec(wrapperIndex: Int): FiniteAnimationSpec<IntOffset>? =
        wrappers[wrapperIndex].placeable.d() as? FiniteAnimationSpec<IntOffset>

    fun getMainAxisSize(wrapperIndex: Int): Int {
        val placeable = wrappers[wrapperIndex].placeable
        return placeable.mainAxisSizeOf()
    }

    fun getPlaceableOffset(wrapperIndex: Int): IntOffset {
        return wrappers[wrapperIndex].offset
    }

    val wrapperCount: Int
        get() = wrappers.size

    private fun Placeable.mainAxisSizeOf() = if (isVertical) N0() else q1()

    fun place(scope: Placeable.PlacementScope) {
        with(scope) {
            repeat(wrapperCount) {
                val placeable = wrappers[it].placeable
                // Lower bound handed to the animator, e.g. minMainAxisOffset 0 and size 40 give
                // -40.
                val minOffset = minMainAxisOffset - placeable.mainAxisSizeOf()
                val offset = maxMainAxisOffset
                val packedOffset = if (getPlacementSpec(it) != null) {
                    placementAnimator.d(
                        key,
                        it,
                        minOffset,
                        offset,
                        getPlaceableOffset(it)
                    )
                } else {
                    getPlaceableOffset(it)
                }
                // Only the main axis flips: vertical, layout 1000, y 100, size 40 gives y = 1000 -
                // 100 - 40 = 860.
                val finalOffset = if (reverseLayout) {
                    val packedX = if (isVertical)
                        packedOffset.x
                    else
                        mainAxisLayoutSize - packedOffset.x - placeable.mainAxisSizeOf()
                    val packedY = if (isVertical)
                        mainAxisLayoutSize - packedOffset.y - placeable.mainAxisSizeOf()
                    else
                        packedOffset.y
                    IntOffset(packedX, packedY)
                } else {
                    packedOffset
                }
                // visualOffset is added after mirroring, so it is never reversed.
                val resultOffset = finalOffset + visualOffset
                if (isVertical) {
                    placeable.B(resultOffset)
                } else {
                    placeable.x(resultOffset)
                }
            }
        }
    }
}
