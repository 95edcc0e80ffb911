package unnamed

import androidx.compose.animation.core.DecayAnimationSpec

/**
 * Contains information about the current scroll state to help determine how and where to
 * snap to.
 */
abstract class ScrollSnapLayoutInfo {
    abstract val snapPosition: SnapPosition

    abstract val firstVisibleIndex: Int

    abstract val lastVisibleIndex: Int

    abstract val viewportSize: Int

    abstract fun getItemSize(index: Int): Int

    /**
     * Maps a fling's velocity and decay spec to an Int target, with travel capped by
     * maximumFlingDistance.
     */
    abstract fun calculateFlingTarget(
        velocity: Float,
        decayAnimationSpec: DecayAnimationSpec<Float>,
        maximumFlingDistance: Float,
    ): Int

    abstract fun canScrollTowardsStart(): Boolean

    abstract fun canScrollTowardsEnd(): Boolean
}
