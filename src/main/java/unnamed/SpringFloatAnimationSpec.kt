/*
 * Runs a spring for one float and answers Compose's FloatAnimationSpec queries for value, velocity
 * and duration. The value and velocity methods share one SpringSimulation set up with the
 * constructor's damping and stiffness. Each sets the simulation's final position to the target and
 * then steps from the initial value and velocity by the elapsed time.
 */
package unnamed

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.estimateAnimationDurationMillis

class SpringFloatAnimationSpec(
    val dampingRatio: Float = Spring.DampingRatioNoBouncy,
    val stiffness: Float = 1500f,
    val visibilityThreshold: Float = 0.01f
): FloatAnimationSpec {
    /**
     * The 1f final position is replaced by targetValue on every value or velocity query.
     */
    private val simulation: SpringSimulation = SpringSimulation(1f).apply {
        this.dampingRatio = this@SpringFloatAnimationSpec.dampingRatio
        this.stiffness = this@SpringFloatAnimationSpec.stiffness
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        // Integer division drops the remainder, so 2,999,999 ns becomes 2 ms.
        val playTimeMillis = playTimeNanos / 1_000_000
        simulation.finalPosition = targetValue
        return simulation.update(
            initialValue,
            initialVelocity,
            playTimeMillis
        ).value
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        val playTimeMillis = playTimeNanos / 1_000_000
        simulation.finalPosition = targetValue
        return simulation.update(
            initialValue,
            initialVelocity,
            playTimeMillis
        ).velocity
    }

    override fun getStartVelocity(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float = 0f

    /**
     * The spring estimate takes velocity and distance in units of visibilityThreshold and returns
     * milliseconds, which are then converted to nanoseconds.
     */
    override fun getDurationNanos(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Long = estimateAnimationDurationMillis(
        simulation.stiffness,
        simulation.dampingRatio,
        initialVelocity / visibilityThreshold,
        (initialValue - targetValue) / visibilityThreshold,
        1f
    ) * 1_000_000
}
