/*
 * Suspends a coroutine for a given time. The default delay parks the caller on a cancellable
 * continuation, and the implementation's scheduleResumeAfterDelay must resume it later.
 * invokeOnTimeout forwards to defaultDelay unless an implementation overrides it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public interface Delay {
    public suspend fun delay(timeMillis: Long) {
        if (timeMillis <= 0) return // don't delay
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont = CancellableContinuationImpl<Unit>(uCont.intercepted(), 1)
            // Cancellability is set up before the resume is scheduled, so cancelling the caller's
            // job can end the wait early.
            cont.initCancellability()
            scheduleResumeAfterDelay(timeMillis, cont)
            // Returns the suspension marker while the resume is still pending, or the result at
            // once if the continuation has already completed.
            cont.getResult()
        }
    }

    public fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)

    public fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return defaultDelay.invokeOnTimeout(timeMillis, block, context)
    }
}
