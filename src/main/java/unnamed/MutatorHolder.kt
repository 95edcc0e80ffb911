/*
 * Holds three private pieces of state: a MutatorMutex, a state flow that starts at the pair (1f,
 * null), and a TransformChange channel with a buffer of one.
 */
package unnamed

import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class MutatorHolder : MutatorSource {
    private val mutatorMutex = MutatorMutex()
    private val mutatorFlow =
        MutableStateFlow(
            Pair(1f, null as TransformChange?)
        )
    private val mutatorChannel = Channel<TransformChange>(1)
}
