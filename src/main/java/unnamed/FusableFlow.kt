package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

/**
 * Implementations return a flow that applies these settings in place of their current ones.
 */
interface FusableFlow<T> : Flow<T> {
    /**
     * Fuses this flow with the given context, channel capacity and buffer overflow strategy.
     */
    fun fuse(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3, // optional channel capacity
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>
}
