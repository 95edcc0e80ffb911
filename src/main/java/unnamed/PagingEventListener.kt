/*
 * Callback contract for paging that reports each load with its type and state, and reports each
 * refresh.
 */
package unnamed

import androidx.paging.LoadType
import androidx.paging.PagingState

public interface PagingEventListener<Key : Any, Value : Any> {
    public fun onLoad(
        loadType: LoadType,
        state: PagingState<Key, Value>,
    )

    public fun onRefresh(state: PagingState<Key, Value>)
}
