/*
 * Creates CoroutineScopeOwner instances and works with their ScopeJob. The factory adds a job when
 * the context has none, and the default scope combines a supervisor job with the default
 * dispatcher. Cancelling, cancelling children and checking activity all read the scope's context,
 * and coroutineScope runs a block in a scope tied to the caller's continuation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Creates a [CoroutineScopeOwner] for the given context, adding a new job when the context has none.
 * @param context context of the coroutine.
 */
@Suppress("FunctionName")
public fun CoroutineScopeOwner(context: CoroutineContext): CoroutineScopeOwner =
    ContextScopeOwner(if (context[ScopeJob] != null) context else context + newJob())


public fun createDefaultScope(): CoroutineScopeOwner =
    ContextScopeOwner(newSupervisorJob() + DispatcherProvider.getDefaultStore())

public fun CoroutineScopeOwner.cancelScope(cause: CancellationException? = null) {
    // A scope without a ScopeJob cannot be cancelled, so this throws IllegalStateException instead
    // of silently doing nothing.
    val job = coroutineContext[ScopeJob] ?: error("Scope cannot be cancelled because it does not have a job: $this")
    job.cancel(cause)
}

public suspend fun <R> coroutineScope(block: suspend CoroutineScopeOwner.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = CoroutineScopeBase(uCont.context, uCont)
        // The lambda's return value is either the block's result or the suspension marker, and
        // suspendCoroutineUninterceptedOrReturn uses it to decide whether the caller suspends.
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }

public fun CoroutineScopeOwner.cancelChildren() {
    coroutineContext.cancelChildren()
}


public val CoroutineScopeOwner.isActive: Boolean
    get() = coroutineContext[ScopeJob]?.isActive ?: true
