package unnamed

/**
 * The legacy PAR edit list's load state; Updated: the shown cells were changed in place.
 */
sealed class ListState<out T> {
    object Loading : ListState<Nothing>()
    object Empty : ListState<Nothing>()
    object Updated : ListState<Nothing>()
    data class Success<T>(val data: T) : ListState<T>()
    data class Error(val exception: Throwable) : ListState<Nothing>()
}
