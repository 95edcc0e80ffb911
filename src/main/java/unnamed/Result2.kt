package unnamed

/**
 * Because T is out and Error is Result<Nothing>, an Error fits any Result<T>.
 */
sealed class Result2<out T> {
    class Success<out T>(val data: T) : Result2<T>()
    class Error(val throwable: Throwable) : Result2<Nothing>()
}
