/*
 * Lets a lazy list lay out items past its visible range in one direction, one item per step, until
 * the caller's block returns a non-null result or the list edge is reached. runInDirection seeds a
 * BeyondBoundsInfo interval with the visible indices, then repeatedly widens it with nextInterval,
 * remeasures the state and reruns the block. canExtendInterval and isBlockedByOrientation decide
 * when widening stops. How a direction maps to the start or end of the interval depends on
 * reverseLayout, layoutDirection and orientation.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.ModifierLocalBeyondBoundsLayout
import androidx.compose.ui.unit.LayoutDirection
import unnamed.BeyondBoundsInfo.Interval
import unnamed.DirectionalDispatcher.Direction
import unnamed.DirectionalDispatcher.DirectionScope

class BeyondBoundsLayoutImpl(
    private val state: BeyondBoundsState,
    private val beyondBoundsInfo: BeyondBoundsInfo,
    private val reverseLayout: Boolean,
    private val layoutDirection: LayoutDirection,
    private val orientation: Orientation
) : LocalValueProvider<DirectionalDispatcher?>, DirectionalDispatcher {
    /**
     * Registers this instance under ModifierLocalBeyondBoundsLayout, so modifiers reading that
     * local get this dispatcher.
     */
    override val key: ProvidableLocal<DirectionalDispatcher?>
        get() = ModifierLocalBeyondBoundsLayout
    override val value: DirectionalDispatcher
        get() = this
    override fun <T> runInDirection(direction: Direction, block: DirectionScope.() -> T): T {
        // With no items or nothing visible, the block runs once with a scope whose isActive is
        // false, and no interval is added or remeasure requested.
        if (state.itemCount <= 0 || !state.hasVisibleItems()) {
            return block(noOpScope)
        }

        // The starting interval covers exactly the visible items, e.g. indices 3..7.
        var interval =
            beyondBoundsInfo.addInterval(state.firstVisibleItemIndex, state.lastVisibleItemIndex)
        var result: T? = null
        // If the interval cannot grow at all, the block is never called and result stays null.
        while (result == null && canExtendInterval(interval, direction)) {
            // The widened interval is added before the old one is removed, so BeyondBoundsInfo
            // holds a range throughout each step.
            val nextInterval = nextInterval(interval, direction)
            beyondBoundsInfo.removeInterval(interval)
            interval = nextInterval
            // Remeasures after the interval change so the state is measured with the widened range
            // before the block runs.
            state.remeasure()
            result = block(
                object : DirectionScope {
                    // Evaluated on each read, so the block learns whether another step in this
                    // direction is still possible.
                    override val isActive: Boolean
                        get() = canExtendInterval(interval, direction)
                }
            )
        }
        // The last interval is dropped and the state remeasured, whether the loop ended on a
        // result or at the edge.
        beyondBoundsInfo.removeInterval(interval)
        state.remeasure()
        // Returns null when the block never produced a value.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Grows the interval by one index at one end: useAdjustedStart grows toward lower indices
     * (3..7 becomes 2..7), otherwise toward higher (3..8). Above and Left map to the start in a
     * non-reversed list (Left only in Ltr); reverseLayout or Rtl flips the side.
     */
    private fun nextInterval(interval: Interval, direction: Direction): Interval {
        val start = interval.start
        val end = interval.end

        val useAdjustedStart = when {
            direction == Direction.Before -> true
            direction == Direction.After -> false
            direction == Direction.Above -> (!reverseLayout)
            direction == Direction.Below -> (reverseLayout)
            direction == Direction.Left -> when (layoutDirection) {
                LayoutDirection.Ltr -> (!reverseLayout)
                LayoutDirection.Rtl -> (reverseLayout)
            }
            direction == Direction.Right -> when (layoutDirection) {
                LayoutDirection.Ltr -> (reverseLayout)
                LayoutDirection.Rtl -> (!reverseLayout)
            }
            else -> LazyListBoundsUtils.throwBeyondBounds()
        }

        return if (useAdjustedStart) {
            beyondBoundsInfo.addInterval(start - 1, end)
        } else {
            beyondBoundsInfo.addInterval(start, end + 1)
        }
    }

    private fun isNotFirstItem(interval: Interval) = interval.start > 0

    private fun isNotLastItem(interval: Interval) = interval.end < state.itemCount - 1

    /**
     * Uses the same direction-to-end mapping as nextInterval and reports whether that end can
     * still move within 0..itemCount-1; with 10 items, 0..9 cannot grow in any direction.
     */
    private fun canExtendInterval(interval: Interval, direction: Direction): Boolean {
        if (isBlockedByOrientation(direction)) return false
        return when {
            direction == Direction.Before ->
                isNotFirstItem(interval)
            direction == Direction.After ->
                isNotLastItem(interval)
            direction == Direction.Above ->
                if (reverseLayout) isNotLastItem(interval) else isNotFirstItem(interval)
            direction == Direction.Below ->
                if (reverseLayout) isNotFirstItem(interval) else isNotLastItem(interval)
            direction == Direction.Left -> when (layoutDirection) {
                LayoutDirection.Ltr ->
                    if (reverseLayout) isNotLastItem(interval) else isNotFirstItem(interval)
                LayoutDirection.Rtl ->
                    if (reverseLayout) isNotFirstItem(interval) else isNotLastItem(interval)
            }
            direction == Direction.Right -> when (layoutDirection) {
                LayoutDirection.Ltr ->
                    if (reverseLayout) isNotFirstItem(interval) else isNotLastItem(interval)
                LayoutDirection.Rtl ->
                    if (reverseLayout) isNotLastItem(interval) else isNotFirstItem(interval)
            }
            else -> LazyListBoundsUtils.throwBeyondBounds()
        }
    }

    /**
     * Above and Below are blocked in horizontal lists, Left and Right in vertical ones; Before and
     * After are never blocked.
     */
    private fun isBlockedByOrientation(direction: Direction): Boolean {
        when {
            direction == Direction.Above || direction == Direction.Below -> {
                if (orientation == Orientation.Horizontal) return true
            }
            direction == Direction.Left || direction == Direction.Right -> {
                if (orientation == Orientation.Vertical) return true
            }
            direction == Direction.Before || direction == Direction.After -> Unit
            else -> LazyListBoundsUtils.throwBeyondBounds()
        }
        return false
    }

    private companion object {
        /**
         * Shared scope for lists with no items or no visible items; isActive is fixed at false.
         */
        val noOpScope = object : DirectionScope {
            override val isActive: Boolean = false
        }
    }
}
