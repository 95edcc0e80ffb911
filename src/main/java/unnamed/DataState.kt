package unnamed

/**
 * Idle and Loading are plain classes, so two instances are equal only by identity.
 */
sealed class DataState<out T> {
    class Idle<T>: DataState<T>()
    class Loading<T>: DataState<T>()
    data class Success<T>(val data: T): DataState<T>()
    data class Error<T>(val throwable: Throwable): DataState<T>()
}

/**
 * The value of a successful state, else null.
 */
val <T> DataState<T>.data: T?
    get() = (this as? DataState.Success<T>)?.data
