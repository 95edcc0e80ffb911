/*
 * A singleton continuation that reports an empty coroutine context and ignores every result passed
 * to it.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private object EmptyContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = emptyContext
    private val emptyContext: CoroutineContext = EmptyCoroutineContext

    /**
     * Success and failure are both dropped, so resuming it has no effect.
     */
    override fun resumeWith(result: Result<Any?>) {}
}
