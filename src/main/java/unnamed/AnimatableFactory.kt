/*
 * Builds a Float Animatable through the generic constructor with Float.VectorConverter, so callers
 * can set a visibility threshold (default 0.01).
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter

fun createAnimatable(
    initialValue: Float,
    visibilityThreshold: Float = 0.01f
): Animatable<Float, AnimationVector1D> {
    return Animatable(
        initialValue = initialValue,
        typeConverter = Float.VectorConverter,
        visibilityThreshold = visibilityThreshold
    )
}
