package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.internal.ThreadContextKt

/**
 * Returns the coroutine itself as the PendingResult.
 */
public fun <T> CoroutineScopeOwner.async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScopeOwner.() -> T
): PendingResult<T> {
    val newContext = CoroutineContextKt.d(this, context)
    // A lazy coroutine receives block at construction so it can run it later; the eager one gets
    // it only through start.
    val coroutine = if (start.isLazy)
        ScopedCoroutine(newContext, block) else
        PendingResultCoroutine<T>(newContext, true)
    // The coroutine is both the receiver of block and its completion.
    coroutine.start(start, coroutine, block)
    return coroutine
}

/**
 * Starts [block] as a new coroutine in this scope's context combined with [context] and returns its job.
 * With a lazy [start] the coroutine is created without being started.
 */
public fun CoroutineScopeOwner.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScopeOwner.() -> Unit
): Job {
    val newContext = CoroutineContextKt.d(this, context)
    // Same split as async: only the lazy variant holds block before start.
    val rentedJob = if (start.isLazy)
        CancellableCoroutine(newContext, block) else
        JobCoroutine(newContext, true)
    rentedJob.start(start, rentedJob, block)
    return rentedJob
}

public suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScopeOwner.() -> T): T {
    // Returns block's result directly when it finishes without suspending; otherwise the caller
    // stays suspended until it completes.
    return suspendCoroutineUninterceptedOrReturn sc@{ uCont ->
        val oldContext = uCont.context
        val newContext = CoroutineContextKt.e(oldContext, context)

        // always check for cancellation of new context
        ContextChecks.ensureActive(newContext)

        // FAST PATH #1 -- new context is the same as the old one
        if (newContext === oldContext) {
            // Identical context: block runs on this thread with no dispatch.
            val coroutine = CoroutineScopeBase(newContext, uCont)
            return@sc UndispatchedStart.startOrReturn(coroutine, coroutine, block)
        }
        // FAST PATH #2 -- the new dispatcher is the same as the old one (something else changed)
        if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
            val coroutine = UndispatchedCoroutine(newContext, uCont)
            // There are changes in the context, so this thread needs to be updated
            val oldValue = ThreadContextKt.c(newContext, null)
            // The finally runs on this thread once startOrReturn returns or throws, including when
            // block has only suspended.
            try {
                return@sc UndispatchedStart.startOrReturn(coroutine, coroutine, block)
            } finally {
                ThreadContextKt.a(newContext, oldValue)
            }
        }
        // SLOW PATH -- use new dispatcher
        val coroutine = kotlinx.coroutines.d(newContext, uCont)
        // Block is dispatched through the new interceptor, and uCont is resumed when it completes.
        CancellableStart.startCancellable(block, coroutine, coroutine)
        coroutine.e1()
    }
}
