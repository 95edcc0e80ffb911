package unnamed

/**
 * Interface for emitting values.
 */
interface ValueEmitter<T> {
    /**
     * Emits the given [value].
     */
    suspend fun emit(value: T)
}
