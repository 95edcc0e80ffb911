/*
 * Wraps a duration-based animation so that it repeats forever, either restarting or reversing on
 * each pass, after an initial start offset. Value and velocity queries first fold the overall play
 * time into a position within the current pass, then ask the wrapped animation for that position.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode

class InfiniteRepeatableSpec<V : AnimationVector>(
    private val animation: DurationBasedAnimationSpec<V>,
    private val repeatMode: RepeatMode,
    initialStartOffset: Long
) : Bindable<V> {

    /**
     * One pass spans the animation's duration plus its delay, converted from milliseconds to
     * nanoseconds; for example, 300 ms and no delay give 300,000,000.
     */
    private val durationNanos: Long = (animation.durationMillis + animation.delayMillis) * 1000000L
    private val initialStartOffsetNanos: Long = initialStartOffset * 1000000L

    override val isInfinite: Boolean
        get() = true

    override fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocityVector: V
    ): Long {
        // Long.MAX_VALUE marks an animation that never finishes on its own.
        return Long.MAX_VALUE
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocityVector: V
    ): V {
        val iterationPlayTimeNanos = getRepeatedPlayTimeNanos(playTimeNanos)
        val iterationVelocity = getVelocityAfterIteration(
            playTimeNanos,
            initialValue,
            initialVelocityVector,
            targetValue
        )
        return animation.getValueFromNanos(
            iterationPlayTimeNanos,
            initialValue,
            targetValue,
            iterationVelocity
        )
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocityVector: V
    ): V {
        val iterationPlayTimeNanos = getRepeatedPlayTimeNanos(playTimeNanos)
        val iterationVelocity = getVelocityAfterIteration(
            playTimeNanos,
            initialValue,
            initialVelocityVector,
            targetValue
        )
        return animation.getVelocityFromNanos(
            iterationPlayTimeNanos,
            initialValue,
            targetValue,
            iterationVelocity
        )
    }

    /**
     * With a pass of 300 ms and no offset, 700 ms gives 2 full passes and a position of 100 ms in
     * either mode. At 400 ms in Reverse mode, pass 1 is odd, so the position is 2 × 300 − 400 =
     * 200 ms, running backward.
     */
    fun getRepeatedPlayTimeNanos(playTimeNanos: Long): Long {
        // Play time that has not yet reached the start, counting the offset, clamps to the start
        // of the first pass.
        if (playTimeNanos + initialStartOffsetNanos <= 0L) {
            return 0L
        }

        val totalPlayTime = playTimeNanos + initialStartOffsetNanos
        val iterations = totalPlayTime / durationNanos

        // Check if current iteration should be play forward or backward
        return if (repeatMode == RepeatMode.Restart || iterations % 2 == 0L) {
            totalPlayTime - iterations * durationNanos
        } else {
            (iterations + 1) * durationNanos - totalPlayTime
        }
    }

    // Once past the first iteration, the vector at the end of the first iteration is used instead
    fun getVelocityAfterIteration(
        playTimeNanos: Long,
        initialValue: V,
        initialVelocity: V,
        targetValue: V
    ): V {
        // The velocity at the end of the first pass is found by querying at durationNanos minus
        // the offset. Offset plus time then equals durationNanos exactly, which is not greater, so
        // this recursion stops after one level.
        return if (playTimeNanos + initialStartOffsetNanos > durationNanos) {
            getVelocityFromNanos(
                durationNanos - initialStartOffsetNanos,
                initialValue,
                targetValue,
                initialVelocity
            )
        } else {
            initialVelocity
        }
    }
}
