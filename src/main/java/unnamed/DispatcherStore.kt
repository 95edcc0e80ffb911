package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A set of dispatchers: [default] for background work, [immediate] for work on the main thread
 * that runs at once when already there.
 */
data class DispatcherStore(
    val default: CoroutineDispatcher,
    val immediate: CoroutineDispatcher
)
