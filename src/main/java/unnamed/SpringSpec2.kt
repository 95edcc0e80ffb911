/*
 * Spring animation spec holding damping, stiffness and an optional visibility threshold; vectorize
 * turns these into a SpringSpec for one vector type and converts the threshold through the
 * converter.
 */
package unnamed

class SpringSpec2<T>(
    val dampingRatio: Float = 1.0f,
    val stiffness: Float = 1500f,
    val visibilityThreshold: T? = null
) : AnimationSpec<T> {

    override fun <V: AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>
    ): SpringSpec<V> =
        SpringSpec(
            dampingRatio,
            stiffness,
            converter.vectorizeThreshold(visibilityThreshold)
        )

    override fun equals(other: Any?): Boolean =
        other is SpringSpec2<*> &&
                other.dampingRatio == dampingRatio &&
                other.stiffness == stiffness &&
                other.visibilityThreshold == visibilityThreshold

    /**
     * A null threshold hashes as 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int =
        (visibilityThreshold.hashCode() * 31 + dampingRatio.hashCode()) * 31 + stiffness.hashCode()
}
