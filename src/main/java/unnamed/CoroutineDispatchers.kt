package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the browse data layer runs its work on: the one its flows run on, and the
 * default one.
 */
class CoroutineDispatchers(
    val dispatcher: CoroutineDispatcher,
    val default: CoroutineDispatcher
)
