/*
 * A coroutine context element exposing a float priority. Every implementation shares the one
 * companion Key, so a context holds at most one.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface FloatCoroutineElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key

    public fun getPriority(): Float

    public companion object Key : CoroutineContext.Key<FloatCoroutineElement>
}
