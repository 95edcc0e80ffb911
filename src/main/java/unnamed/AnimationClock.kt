/*
 * Reports a frame time as a Long for animations typed by ComposeAnimation, with an extra TState
 * type parameter.
 */
package unnamed

import androidx.compose.animation.tooling.ComposeAnimation

interface AnimationClock<T : ComposeAnimation, TState> {
    fun getFrameTime(): Long
}
