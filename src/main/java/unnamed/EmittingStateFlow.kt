package unnamed

/**
 * Flow that can also be emitted into.
 */
interface EmittingStateFlow<T>: CollectableFlow<T>, ValueCollector<T> {

    override suspend fun emit(value: T)
    /**
     * This is the non-suspending form of emit and reports the outcome as a Boolean.
     */
    fun tryEmit(value: T):Boolean

    val subscriptionCount: ReadableState<Int>

    fun reset()

}
