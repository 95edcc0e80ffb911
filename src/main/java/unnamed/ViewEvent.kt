package unnamed

/**
 * What saving the PAR edit list asks the screen to do: go back to the list (no items left), confirm
 * a PAR list with no PAR value set, show it saved, or show the failure.
 */
sealed class ViewEvent<out T> {
    object Navigate : ViewEvent<Nothing>()
    object ShowConfirm : ViewEvent<Nothing>()
    data class Success<T>(val data: T) : ViewEvent<T>()
    data class Failed(val exception: Throwable) : ViewEvent<Nothing>()
}
