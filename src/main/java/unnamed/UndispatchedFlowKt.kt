package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Public entry point that passes the same context to ensureUndispatched.
 */
fun <T> FlowCollector<T>.wrapUndispatched(context: CoroutineContext): FlowCollector<T> {
    return ensureUndispatched(context)
}

/*
 * Returns this collector unchanged when it needs no wrapping, otherwise wraps it
 * so that values are emitted in [emitContext].
 */
internal fun <T> FlowCollector<T>.ensureUndispatched(emitContext: CoroutineContext): FlowCollector<T> {
    // Collectors of type d3b or cn7 are returned unchanged; every other collector gets wrapped.
    return when (this) {
        is d3b<*>, is cn7<*> -> this
        else -> UndispatchedContextCollector(this, emitContext)
    }
}

/*
 * Runs [block] with [value] in [newContext] without dispatching and restores
 * the previous thread context afterwards.
 */
internal suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any = threadContextElements(newContext),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldValue = updateThreadContext(newContext, countOrElement)
    try {
        // Starts block on the current stack with no dispatch; its result, or the suspension
        // marker, goes straight back to the caller.
        block.startCoroutineUninterceptedOrReturn(value, gmb(continuation, newContext))
    } finally {
        // Runs even when block throws or suspends, so each context update has exactly one restore.
        restoreThreadContext(newContext, oldValue)
    }
}
