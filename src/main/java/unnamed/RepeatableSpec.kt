package unnamed

import androidx.compose.animation.core.RepeatMode

class RepeatableSpec<T> internal constructor(
    /** How many times to repeat the animation. */
    val iterations: Int,
    /** The animation used in each iteration. */
    val animation: ConvertibleFlow<T>,
    /** [RepeatMode] of the animation. */
    val repeatMode: RepeatMode,
    /** Offset applied before the very first iteration starts. */
    val initialStartOffset: StartOffset
) : AnimationSpec<T> {

    /**
     * Two specs are equal only when all four fields match, which keeps equals consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is RepeatableSpec<*> &&
            other.iterations == iterations &&
            other.animation == animation &&
            other.repeatMode == repeatMode &&
            other.initialStartOffset == initialStartOffset

    override fun hashCode(): Int =
        ((iterations * 31 + animation.hashCode()) * 31 + repeatMode.hashCode()) * 31 +
            initialStartOffset.hashCode()

    /**
     * Only the per-iteration animation is converted. Iterations, repeat mode and start offset
     * carry over unchanged.
     */
    override fun <V : AnimationVector> a(converter: TwoWayConverter<T, V>): Boundable<V> =
        RepeatableSpec2(
            iterations,
            animation.convert(converter),
            repeatMode,
            initialStartOffset
        )
}
