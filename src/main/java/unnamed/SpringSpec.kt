/*
 * Describes a spring animation by damping ratio and stiffness, and delegates every Boundable
 * calculation to a VectorizedAnimationSpecWrapper built from an AnimationSpecs value. The
 * secondary constructor derives that value from a visibility threshold and the two spring
 * parameters through SpringSpecFactory.
 */
package unnamed

class SpringSpec<V : AnimationVector>(
    /**
     * The damping ratio of a spring describes how oscillations in a system decay after a
     * disturbance.
     */
    val dampingRatio: Float,
    /**
     * The stiffness of the animation. A higher stiffness means a stronger pull toward the
     * end value.
     */
    val stiffness: Float,
    anims: AnimationSpecs
) : Boundable<V> {
    private val delegate = VectorizedAnimationSpecWrapper<V>(
        anims
    )

    /**
     * Here the same dampingRatio and stiffness feed SpringSpecFactory, so the stored properties
     * match the animation; the primary constructor passes only anims to the delegate.
     */
    constructor(
        dampingRatio: Float,
        stiffness: Float,
        visibilityThreshold: V
    ) : this(
        dampingRatio,
        stiffness,
        SpringSpecFactory.create(
            visibilityThreshold,
            dampingRatio,
            stiffness
        )
    )

    override val isInfinite: Boolean
        get() = delegate.isInfinite

    /**
     * Like every override here, it forwards its arguments unchanged to the delegate, so results
     * depend only on anims.
     */
    override fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): Long {
        return delegate.getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getEndVelocity(initialValue: V, targetValue: V, initialVelocity: V): V {
        return delegate.getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return delegate.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return delegate.getVelocityFromNanos(
            playTimeNanos,
            initialValue,
            targetValue,
            initialVelocity
        )
    }
}
