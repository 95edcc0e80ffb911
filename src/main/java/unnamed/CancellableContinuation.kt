package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Cancellable continuation.
 */
public interface CancellableContinuation<in T> : Continuation<T> {
    /**
     * Returns `true` when this continuation is active.
     */
    public val isActive: Boolean

    /**
     * Returns `true` when this continuation has completed.
     */
    public val isCompleted: Boolean

    /**
     * Tries to resume this continuation with a given value and returns non-null object token if it was successful,
     * or `null` otherwise. When non-null object token is returned, [completeResume] must be invoked with it.
     */
    fun tryResume(value: T, idempotent: Any? = null): Any?

    /**
     * Tries to resume this continuation with a given exception and returns non-null token if it was successful,
     * or `null` otherwise. When non-null object token is returned, [completeResume] must be invoked with it.
     */
    fun tryResumeWithException(exception: Throwable): Any?

    /**
     * Tries to resume this continuation with a given value and a cancellation handler, returning a non-null
     * object token if it was successful, or `null` otherwise.
     */
    fun tryResumeWithCancel(value: T,
        idempotent: Any?,
        onCancellation: ((cause: Throwable) -> Unit)?): Any?

    /**
     * Completes resumed continuation.
     */
    fun completeResume(token: Any)

    /**
     * Sets a handler that is invoked on cancellation.
     */
    fun invokeOnCancellation(handler: (cause: Throwable) -> Unit)

    /**
     * Unlike the try variants this returns nothing, so no completeResume token is involved.
     */
    fun resumeWithHandler(
        value: T,
        onCancellation: ((cause: Throwable) -> Unit)?
    )

    /**
     * The cause defaults to null, so callers may cancel without supplying an exception.
     */
    fun cancel(cause: Throwable? = null): Boolean

    /**
     * Declared as a CoroutineDispatcher extension, so callable only with a dispatcher receiver in
     * scope.
     */
    fun CoroutineDispatcher.resumeUndispatched(value: T)
}
