/*
 * A flow that completes immediately, without emitting anything to the collector.
 */
package unnamed

class EmptyObjectCallback: Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // no op
    }
}
