package unnamed

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A [CoroutineScope] over the provided [context] that is also [Closeable]: its [close] cancels the [context].
 */
class ClosableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {

    override val coroutineContext: CoroutineContext = context

    /**
     * Cancels every coroutine in this scope; if the context holds no Job, nothing happens.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}
