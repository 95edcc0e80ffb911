/*
 * Wraps an upstream flow in kotlinx's channel-flow operator machinery without changing its values.
 * Collection forwards straight to the upstream, while context, capacity and overflow policy are
 * carried along so that fusion with operators such as buffer or flowOn can rebuild it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

/**
 *
 * @param flow 输入流
 * @param context 协程上下文（默认为空）。
 * @param capacity 缓冲区大小（默认：-3）。
 * @param onBufferOverflow 缓冲区溢出策略（默认：BufferOverflow.SUSPEND）。
 */
internal class ContextChannelFlowOperator<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {

    /**
     * Called during fusion to produce a copy with the merged context, capacity and overflow
     * strategy around the same upstream flow.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> {
        return ContextChannelFlowOperator(flow, context, capacity, onBufferOverflow)
    }

    override fun dropChannelOperators(): Flow<T> = flow

    override suspend fun flowCollect(collector: FlowCollector<T>) =
        flow.collect(collector)
}
