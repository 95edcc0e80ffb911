package unnamed

import androidx.compose.foundation.gestures.snapping.a

/**
 * Holds only the decay spec. Each fling builds a fresh animation state, so nothing carries over
 * between flings.
 */
internal class SnapFlingBehavior2(
    private val decayAnimationSpec: DecayAnimationSpec<Float>
) : FlingAnimation<Float, AnimationVector1D> {

    // Decays from the given offset, with an animation state starting at 0 and the fling velocity.
    override suspend fun animate(
        scope: PixelToDpConverter,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> = a(
        scope,
        offset,
        createAnimationState(
            0f,
            velocity
        ),
        decayAnimationSpec,
        onAnimationStep
    )
}
