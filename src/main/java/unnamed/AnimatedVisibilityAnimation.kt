/*
 * Wraps a Boolean Transition as a ComposeAnimation of the animated-visibility type, which always
 * offers Enter and Exit as its two choices.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType

class AnimatedVisibilityAnimation(
    val animationObject: Transition<Boolean>,
    val label: String?
) : ComposeAnimation {
    val type: ComposeAnimationType = ComposeAnimationType.ANIMATED_VISIBILITY

    val types: Set<AnimatedVisibilityType> =
        setOf(AnimatedVisibilityType.Enter, AnimatedVisibilityType.Exit)

    /**
     * Takes the first entry of the list that o() returns on the transition; yields null if that
     * list is empty or the entry is not a Transition.
     */
    @Suppress("UNCHECKED_CAST")
    val childTransition: Transition<Any?>?
        get() = animationObject.o().getOrNull(0) as? Transition<Any?>
}
