package unnamed

/**
 * The checkout's first load: not started, running, done (the screen then loads the rest: the
 * payment method, the sub-client).
 */
sealed class LoadingState {
    object Initial : LoadingState()
    object Loading : LoadingState()
    object Loaded : LoadingState()
}
