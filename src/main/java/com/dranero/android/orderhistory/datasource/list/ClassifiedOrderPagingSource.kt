/*
 * Paging source that loads order cells page by page, choosing open or completed orders from a
 * classification code. Each load fetches the page named by the key, reports its cells to tracking,
 * and returns them with a next key until the last page. Paging only moves forward.
 */
package com.dranero.android.orderhistory.datasource.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dranero.android.orderhistory.event.OrderHistoryTracking
import com.dranero.android.orderhistory.models.orderlist.OrderListCell

class ClassifiedOrderPagingSource(
    private val repository: ClassifiedOrderListRepository,
    private val accountId: String,
    private val classification: Int?,
    private val tracker: OrderHistoryTracking
) : PagingSource<Int, OrderListCell>() {

    companion object {
        private const val OPEN_ORDERS_PARAMETER = 0
        private const val COMPLETED_ORDERS_PARAMETER = 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderListCell> {
        return try {
            // A null key means the initial load, which starts at page 0.
            val page = params.key ?: 0
            // 0 selects open orders and 1 selects completed orders; null or any other value falls
            // back to open orders.
            val response = when(classification){
                OPEN_ORDERS_PARAMETER -> repository.getOpenOrders(params, page, accountId)
                COMPLETED_ORDERS_PARAMETER -> repository.getCompletedOrders(
                    params,
                    page,
                    accountId
                )
                else -> repository.getOpenOrders(params, page, accountId)
            }
            tracker.trackOrderHistoryViewed2(response.orderList, page)
            LoadResult.Page(
                data = response.orderList,
                prevKey = null,
                nextKey = if (page >= response.totalPages - 1) null else page + 1
            )
        } catch (exception: Exception) {
            // Any exception, including one from tracking, becomes an error result instead of
            // propagating.
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, OrderListCell>): Int? {
        val anchorPos = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPos)
        // Derives the anchored page's own index from its nextKey, so nextKey 3 gives 2. It returns
        // null on the last page.
        return page?.nextKey?.minus(1) ?: page?.prevKey?.plus(1)
    }
}
