/*
 * Adapts a StateAnimation to AnimationClock, reporting the transition's total duration in
 * milliseconds as the frame time.
 */
package unnamed

internal class AnimationDurationSource<T>(
    private val animation: StateAnimation<T>
) : AnimationClock<StateAnimation<T>, TransitionStatePair<T>> {

    /**
     * Set once when the object is built from the current and target states; nothing here updates
     * it later.
     */
    @JvmField
    var state = TransitionStatePair(animation.getTransition().getCurrentState(), animation.getTransition().getTargetState())

    // Total duration, converted from nanoseconds to milliseconds
    override fun getFrameTime(): Long = nsToMs(animation.getTransition().getTotalDurationNanos())

    fun getAnimation(): StateAnimation<T> = animation
}
