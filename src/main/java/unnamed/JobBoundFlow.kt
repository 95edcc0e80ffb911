/*
 * Wraps a CollectableFlow together with a Job and passes collection to that flow. Fusing always
 * goes through fuseSharedFlow with the given context, capacity and overflow policy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

class JobBoundFlow<T>(flow: CollectableFlow<T>, internal val job: Job) : CollectableFlow<T> by flow, Flow<T>, FusableFlow<T> {
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        return fuseSharedFlow(context, capacity, onBufferOverflow)
    }
}
