package unnamed

/**
 * Request state: success with data, error with a throwable, or data-less states for loading,
 * empty, idle and finished.
 */
sealed class Result5<out T> {
    data class Success<T>(val data: T) : Result5<T>()
    object Loading : Result5<Nothing>()
    object Empty : Result5<Nothing>()
    data class Error(val exception: Throwable) : Result5<Nothing>()
    object Idle : Result5<Nothing>()
    object Finished : Result5<Nothing>()
}
