/*
 * Builds a Pager for an account and classification. Its factory creates a fresh
 * ClassifiedOrderPagingSource whenever paging needs a new source, such as after invalidation.
 * Callers may pass their own PagingConfig. Otherwise pages hold 20 items, the initial load is 20
 * items, and loading starts 5 items before the end.
 */
package com.dranero.android.orderhistory.datasource.list

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.dranero.android.orderhistory.event.OrderHistoryTracking
import com.dranero.android.orderhistory.models.orderlist.OrderListCell

class ClassifiedOrderUseCase(
    private val repository: ClassifiedOrderListRepository,
    private val tracker: OrderHistoryTracking
) {

    companion object{
        private const val PAGE_SIZE = 20
        private const val PREFETCH_DISTANCE = 5
        private const val INITIAL_LOAD_SIZE = 20
    }

    /**
     * A getter, so each default use builds a new config.
     */
    private val defaultPageConfig
        get() = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PREFETCH_DISTANCE,
            initialLoadSize = INITIAL_LOAD_SIZE
        )

    fun getPager(
        accountId: String,
        classification: Int?,
        pagingConfig: PagingConfig = defaultPageConfig
    ): Pager<Int, OrderListCell> {
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                ClassifiedOrderPagingSource(
                    repository = repository,
                    accountId = accountId,
                    classification = classification,
                    tracker = tracker
                )
            }
        )
    }
}
