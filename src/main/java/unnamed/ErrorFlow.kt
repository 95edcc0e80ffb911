/*
 * Collector that rethrows the given throwable on the first emitted value, so collection fails at
 * that point.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ErrorFlow(private val e: Throwable): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        throw e
    }
}
