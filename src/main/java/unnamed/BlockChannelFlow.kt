/*
 * A ChannelFlow whose values come from running the stored suspend block on the ProducerScope that
 * collectTo receives. When the flow is given a new context, capacity or overflow policy, create
 * builds a fresh instance around the same block, so only the channel settings change.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow

internal open class BlockChannelFlow<T>(
    val block: suspend ProducerScope<in T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        BlockChannelFlow(block, context, capacity, onBufferOverflow)

    /**
     * Puts the block's own string in front of the base description.
     */
    override fun toString(): String = "block[$block] -> ${super.toString()}"

}
