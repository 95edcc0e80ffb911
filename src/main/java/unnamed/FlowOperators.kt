package unnamed

import kotlinx.coroutines.flow.Flow

/** Operators over flows that the recommender collects. */
object FlowOperators {

    /** The flow as the caller collects it: each value once, in order. */
    fun <T> adaptFlow(flow: Flow<T>): Flow<T> = flow
}
