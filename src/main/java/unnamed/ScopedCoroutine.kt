/*
 * A gz2 coroutine whose block is created unintercepted, with this object as receiver and
 * completion, and runs only when I0 passes itself to continuation.b.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class ScopedCoroutine<T>(
    parentContext: CoroutineContext,
    block: suspend s22.() -> T
) : gz2<T>(parentContext, false) {
    private val continuation = block.createCoroutineUnintercepted(this, this)

    override fun I0() {
        continuation.b(this)
    }
}
