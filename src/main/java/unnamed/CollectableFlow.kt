package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow subtype that redeclares collect as its own abstract member for implementers.
 */
interface CollectableFlow<T> : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>)
}
