/*
 * Coroutine debug probe hooks that do nothing: creation returns the given continuation unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation

internal fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> =
    completion

internal fun probeCoroutineResumed(frame: Continuation<*>) {
    // No-op
}

internal fun probeCoroutineSuspended(frame: Continuation<*>) {
    // No-op
}
