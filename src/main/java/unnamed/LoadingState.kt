package unnamed

/**
 * The checkout's first load: not started, running, done; Required asks the screen to load again.
 */
sealed class LoadingState {
    object Initial : LoadingState()
    object Loading : LoadingState()
    object Loaded : LoadingState()
    object Required : LoadingState()
}
