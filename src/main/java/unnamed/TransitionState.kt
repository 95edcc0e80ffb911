package unnamed

import kotlin.Pair

/**
 * Clock for an [AnimatedVisibilityAnimation]; the visibility state is taken once, when the clock
 * is created.
 */
internal class TransitionState(override val animation: AnimatedVisibilityAnimation) :
    AnimationClock<AnimatedVisibilityAnimation, VisibilityStates> {

    /**
     * Computed once at construction; it changes afterwards only when reassigned.
     */
    override var currentState: VisibilityStates =
        if (animation.animationObject.g()) VisibilityStates.visible()
        else VisibilityStates.hidden()

    override fun getFrameTime(): Long {
        // Reports 0 when there is no child transition.
        return animation.childTransition?.n()?.nsToMs() ?: 0L
    }

    override fun seekTo(playTimeMillis: Long) {
        val transition = animation.animationObject
        // Hidden seeks from false to true; every other state seeks from true to false.
        val (initialState, targetState) = currentState.toInitialAndTarget()
        transition.z(initialState, targetState, playTimeMillis)
    }

    /**
     * Hidden maps to (false, true), any other state to (true, false).
     */
    fun VisibilityStates.toInitialAndTarget(): Pair<Boolean, Boolean> =
        if (this == VisibilityStates.hidden()) false to true
        else true to false
}
