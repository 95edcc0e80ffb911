package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Creates a [ScopeImpl] job, attached to [parent] when one is given.
 */
fun createScope(parent: Job? = null): CompletableJob = ScopeImpl(parent)

/**
 * Runs [block] in a new [ScopeCoroutine] that shares the caller's context, starting it undispatched.
 */
suspend fun <R> runScoped(
    block: suspend CoroutineScopeOwner.() -> R
): R = suspendCoroutineUninterceptedOrReturn { uCont ->
    val coroutine = ScopeCoroutine(uCont.context, uCont)
    // coroutine is passed both as the coroutine to start and as the receiver handed to block.
    coroutine.startUndispatchedOrReturn(coroutine, block)
}
