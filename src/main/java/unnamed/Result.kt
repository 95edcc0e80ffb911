/*
 * Either a Success value or a Failure cause with a non-null message.
 */
package unnamed

sealed class Result<out T> {
    data class Success<T>(val value: T) : Result<T>()

    data class Failure(val cause: Throwable) : Result<Nothing>() {
        val message: String = cause.message ?: ""
    }
}
