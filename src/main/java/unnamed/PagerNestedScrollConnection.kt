/*
 * Nested scroll handler that lets the pager take what is left after its children have scrolled:
 * drag post-scroll deltas and all post-fling velocity pass through d and e with the two axis
 * flags.
 */
package unnamed

import com.google.accompanist.pager.d
import com.google.accompanist.pager.e

internal class PagerNestedScrollConnection(
    private val consumeHorizontal: Boolean,
    private val consumeVertical: Boolean
) : NestedScrollHandler {

    override fun onPostScroll(consumed: Long, available: Long, source: Int): Long {
        return if (NestedScrollSourceUtils.isSource(source, NestedScrollSourceUtils.Drag.value())) {
            // Only drag scrolls pass their remaining delta on to the pager
            available.d(consumeHorizontal, consumeVertical)
        } else {
            // Any non-drag source claims nothing and gets a zero offset.
            Offset.Zero.packedValue
        }
    }

    override suspend fun onPostFling(consumed: Long, available: Long): VelocityValue {
        return VelocityValue(available.e(consumeHorizontal, consumeVertical))
    }
}
