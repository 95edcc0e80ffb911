/*
 * Creates its body as an uninterceptable continuation, with itself as receiver and completion, and
 * starts it cancellably from onStart.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class CancellableCoroutine(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) : CoroutineBase(parentContext, false) {
    val continuation = block.createCoroutineUnintercepted(receiver = this, completion = this)
    override fun onStart() { continuation.startCoroutineCancellable(this) }
}
