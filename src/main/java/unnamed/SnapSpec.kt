/*
 * Animation spec that jumps from the initial value to the target value after a delay, leaving
 * velocity unchanged.
 */
package unnamed

class SnapSpec<V : AnimationVector>(override val delayMillis: Int) : AnimationSpec<V> {
    override val delayOffset: Int
        get() = 0
    override fun getVelocityFromNanos(
        playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V
    ): V = initialVelocity

    /**
     * The delay is in milliseconds and play time in nanoseconds. With delayMillis 5, any time
     * below 5,000,000 ns returns initialValue.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V
    ): V = if (playTimeNanos < delayMillis * 1_000_000L) initialValue else targetValue
}
