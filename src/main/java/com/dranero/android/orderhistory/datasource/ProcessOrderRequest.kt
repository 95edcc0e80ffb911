/*
 * Contract for fetching one mapped page of orders for an account.
 */
package com.dranero.android.orderhistory.datasource

import androidx.paging.PagingSource

interface ProcessOrderRequest {
    suspend fun callAndMapInitial(
        params: PagingSource.LoadParams<Int>,
        page: Int,
        accountId: String
    ): OrderListPage
}
