/*
 * Fetches orders in two groups, open and completed. Each call returns one mapped page for an
 * account, given a page index and the paging load parameters.
 */
package com.dranero.android.orderhistory.datasource.list

import androidx.paging.PagingSource
import com.dranero.android.orderhistory.datasource.OrderListPage

interface ClassifiedOrderListRepository {
    suspend fun getCompletedOrders(
        params: PagingSource.LoadParams<Int>,
        page: Int,
        accountId: String
    ): OrderListPage

    suspend fun getOpenOrders(
        params: PagingSource.LoadParams<Int>,
        page: Int,
        accountId: String
    ): OrderListPage
}
