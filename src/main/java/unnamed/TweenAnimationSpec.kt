/*
 * Duration-based animation spec that answers value and velocity queries by forwarding all four
 * arguments to one VectorizedFloatSpec. That delegate wraps a TweenFloatSpec built from this
 * spec's duration, delay and easing.
 */
package unnamed

class TweenAnimationSpec<V : AnimationVector>(
    override val durationMillis: Int,
    override val delayMillis: Int,
    val easing: Easing
) : DurationBasedAnimationSpec<V> {

    /**
     * Created once per instance, so both methods query the same delegate with identical timing and
     * easing.
     */
    private val vectorizedSpec = VectorizedFloatSpec<V>(TweenFloatSpec(durationMillis, delayMillis, easing))

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return vectorizedSpec.getValueFromNanos(
            playTimeNanos,
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return vectorizedSpec.getVelocityFromNanos(
            playTimeNanos,
            initialValue,
            targetValue,
            initialVelocity
        )
    }
}
