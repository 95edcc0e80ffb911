/*
 * Provides cancel-aware continuations, reusing one held by a dispatching continuation when it can
 * be reset, and registers cancellation handlers built around a dispose handle or a linked-list
 * node.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal fun <T> getOrCreateCancellable(delegate: Continuation<T>): CancelAwareContinuationImpl<T> {
    // Only a DispatchingContinuation can offer an instance for reuse; any other delegate always
    // gets a new one.
    if (delegate !is DispatchingContinuation) return CancelAwareContinuationImpl(delegate, 1)
    // A dispatched continuation may hold an instance that can be reset and handed back
    return delegate.claimReusable()?.takeIf { it.resetForReuse() }
        ?: CancelAwareContinuationImpl(delegate, 2)
}

internal fun CancelAwareContinuation<*>.resumeWithCancellable(handle: DisposeHandle) {
    invokeOnCancellation(DisposeOnCancel(handle))
}

internal fun CancelAwareContinuation<*>.resumeWithNode(node: LockFreeLinkedListNode) {
    invokeOnCancellation(RemoveOnCancel(node))
}
