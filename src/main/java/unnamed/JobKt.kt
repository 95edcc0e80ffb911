/*
 * Helpers for creating, cancelling and checking coroutine jobs, either on a Job directly or on
 * whatever Job a CoroutineContext holds.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

public fun Job(parent: Job? = null): CompletableJob = JobImpl(parent)

public fun Job.cancel(message: String, cause: Throwable? = null): Unit = cancel(CancellationException(message, cause))

/**
 * Does nothing if the context has no Job.
 */
public fun CoroutineContext.cancel(cause: CancellationException? = null) {
    this[Job]?.cancel(cause)
}

/**
 * Cancels first, so join waits for the job to finish cancelling.
 */
public suspend fun Job.cancelAndJoin() {
    cancel()
    join()
}

/**
 * Cancels only the Job's children; the Job itself stays active.
 */
public fun CoroutineContext.cancelChildren(cause: CancellationException? = null) {
    this[Job]?.children?.forEach { it.cancel(cause) }
}

// Disposes the given handle once this job completes.
public fun Job.disposeOnCompletion(handle: DisposableHandle): DisposableHandle =
    invokeOnCompletion(DisposeOnCompletion(handle))

/**
 * Throws the job's cancellation exception once it is no longer active.
 */
public fun Job.ensureActive() {
    if (!isActive) throw getCancellationException()
}

public fun CoroutineContext.ensureActive() {
    get(Job)?.ensureActive()
}

/**
 * Throws IllegalStateException, naming the context, when it holds no Job.
 */
public val CoroutineContext.job: Job
    get() = get(Job) ?: error("Current context doesn't contain Job in it: $this")

/**
 * False when the context holds no Job.
 */
public val CoroutineContext.isActive: Boolean
    get() = this[Job]?.isActive == true
