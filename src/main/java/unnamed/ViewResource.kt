package unnamed

/**
 * What a screen's content area shows: nothing yet (loading), the content, an empty result or an
 * error.
 */
sealed class ViewResource {
    object Idle : ViewResource()
    object Content : ViewResource()
    object Empty : ViewResource()
    object Error : ViewResource()
}
