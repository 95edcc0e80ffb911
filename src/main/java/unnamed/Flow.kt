package unnamed

/**
 * A stream of values that can be collected.
 */
public interface Flow<out T> {

    /**
     * Accepts the given [collector] and emits values into it.
     */
    public suspend fun collect(collector: FlowCollector<T>)
}
