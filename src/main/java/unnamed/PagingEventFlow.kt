/*
 * Collector of PageEvent values whose emit drops each value.
 */
package unnamed

import androidx.paging.PageEvent

class PagingEventFlow: ValueCollector<PageEvent<Any>> {
    override suspend fun emit(value: PageEvent<Any>) {
    }
}
