package unnamed

/**
 * How saving the legacy PAR edit list ended: no items left, PAR on with no PAR value set, saved, or
 * failed.
 */
sealed class SaveResult<out T> {
    object Empty : SaveResult<Nothing>()
    object Unselected : SaveResult<Nothing>()
    data class Success<T>(val data: T) : SaveResult<T>()
    data class Error(val exception: Throwable) : SaveResult<Nothing>()
}
