package unnamed

/**
 * The PAR edit list's cells: loading, no items, the cells, a failed load, or cells changed in place.
 */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    object Empty : UiState<Nothing>()
    object Changed : UiState<Nothing>()
    data class Content<T>(val data: T) : UiState<T>()
    data class Error(val exception: Throwable) : UiState<Nothing>()
}
