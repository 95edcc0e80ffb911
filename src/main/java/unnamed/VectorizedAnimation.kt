/*
 * Contract for an animation over AnimationVector values that derives value, velocity, target and
 * duration from the initial value and velocity, with time in nanoseconds.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

internal interface VectorizedAnimation<V : AnimationVector> {
    fun getValueFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V): V
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V): V
    fun getTargetValue(initialValue: V, initialVelocity: V): V
    val durationFactor: Float

    fun getDurationNanos(initialValue: V, initialVelocity: V): Long
}
