package unnamed

/**
 * Because T is out and Error is Result<Nothing>, an Error fits any Result<T>.
 */
sealed class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()
    class Error(val throwable: Throwable) : Result<Nothing>()
}
