/*
 * Passes one frame signal between a suspending awaitFrame caller and code that later takes and
 * resumes the stored continuation. pendingFrameContinuation moves between null, UNDECIDED, RESUMED
 * and a waiting continuation. awaitFrame changes it under the caller's lock, and clearFrame
 * returns RESUMED to null to end a frame.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FrameAwaiter {
    private var pendingFrameContinuation: Any? = null

    suspend fun awaitFrame(lock: Any) {
        synchronized(lock) {
            // A frame already marked UNDECIDED is used up without suspending.
            if (pendingFrameContinuation === UNDECIDED) {
                pendingFrameContinuation = RESUMED
                return
            }
        }

        return suspendCancellableCoroutine { co ->
            if (synchronized(lock) {
                if (pendingFrameContinuation === UNDECIDED) {
                    pendingFrameContinuation = RESUMED
                    true
                } else {
                    pendingFrameContinuation = co
                    false
                }
            }) {
                co.resume(Unit)
            }
        }
    }

    fun takePendingContinuation(): Continuation<Unit>? {
        pendingFrameContinuation.let { pending ->
            return when {
                pending === UNDECIDED -> {
                    // We don't have an awaitFrame ready yet
                    pendingFrameContinuation = UNDECIDED
                    null
                }
                pending === RESUMED -> {
                    null
                }
                // The caller must resume the returned continuation; the state becomes RESUMED, so
                // it is handed out only once.
                pending is Continuation<*> -> {
                    pendingFrameContinuation = RESUMED
                    @Suppress("UNCHECKED_CAST")
                    pending as Continuation<Unit>
                }
                // Example: null becomes UNDECIDED, so a later awaitFrame returns without
                // suspending.
                pending == null -> {
                    pendingFrameContinuation = UNDECIDED
                    null
                }
                else -> {
                    throw IllegalStateException("invalid pendingFrameContinuation $pending")
                }
            }
        }
    }

    fun clearFrame() {
        // Throws IllegalStateException unless the frame has already been resumed or used up.
        check(pendingFrameContinuation === RESUMED) {
            "frame not pending"
        }
        pendingFrameContinuation = null
    }
}
