/*
 * Bundles an upstream flow with a buffer size, overflow policy and coroutine context; it runs
 * nothing itself.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.BufferOverflow

class BufferedFlow<T>(
    val upstream: Flow<T>,
    val extraBufferCapacity: Int,
    val onBufferOverflow: BufferOverflow,
    val context: CoroutineContext,
)
