package unnamed

/**
 * emit stores nothing and never suspends, so collecting into this only runs the upstream.
 */
class FlowCollectorImpl<T> : FlowCollector<T> {

    // Discards every emitted value.
    override suspend fun emit(value: T) {
    }
}
