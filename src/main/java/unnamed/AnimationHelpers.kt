/*
 * Builds decay and target-based animations from specs, converters and start values, and converts a
 * timed animation's nanosecond duration into milliseconds.
 */
package unnamed

import androidx.compose.animation.core.VectorConvertersKt

fun createFloatAnimatable(animationSpec: FloatDecaySpec, initialValue: Float, initialVelocity: Float): DecayingAnimation<Float, AnimationVector1D> {
   return DecayingAnimation(DecaySpecs.toDecaySpec(animationSpec), VectorConvertersKt.d(Float.Companion), initialValue, AnimationVectors.vectorOf(initialVelocity))
}

fun <T, V : AnimationVector> createAnimatable(
   animationSpec: ValueMapper<T>,
   typeConverter: TwoWayConverter<T, V>,
   initialValue: T,
   targetValue: T,
   initialVelocity: T
): TargetedAnimation<T, V> {
   // The velocity comes in the value type T and is converted to the vector type V that the
   // animation runs in.
   val initVelocity = typeConverter.convertToVector(initialVelocity)
   return TargetedAnimation(animationSpec, typeConverter, initialValue, targetValue, initVelocity)
}

fun TimedAnimation<*, *>.durationMillis(): Long {
   // Integer division truncates, so 1,999,999 ns gives 1 ms.
   return durationNanos / 1_000_000
}
