/*
 * Fetches completed or open orders for an account from the order list service and maps each
 * response into an OrderListPage. Both requests send the same country, list setting, page, page
 * size and fixed set of status names; they differ only in which service method they call. Both map
 * through the same mapper, and the response's total page count is kept with the cells.
 */
package com.dranero.android.orderhistory.datasource.list

import androidx.paging.PagingSource
import com.dranero.android.orderhistory.core.Configuration
import com.dranero.android.orderhistory.datasource.OrderListPage
import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.network.OrderListService
import com.dranero.android.orderhistory.ui.orderlist.tabList.mapper.OrderListMapper

class ClassifiedOrderListRepositoryImpl(
    private val orderListService: OrderListService,
    private val orderMapper: OrderListMapper
): ClassifiedOrderListRepository {
    /**
     * A getter, so a new list of the four status names is built on every access. Both requests
     * send these same values.
     */
    private val statusParameters
        get() = listOf(
            OrderStatus.DENIED.name,
            OrderStatus.DELIVERED.name,
            OrderStatus.CANCELLED.name,
            OrderStatus.PARTIAL_DELIVERY.name)

    override suspend fun getCompletedOrders(
        params: PagingSource.LoadParams<Int>,
        page: Int,
        accountId: String
    ): OrderListPage {
        val responseOrderTransparency = orderListService.getCompletedOrders(
            country = Configuration.locale.country,
            orderListV3 = Configuration.orderListV3,
            accountId = accountId,
            page = page,
            pageSize = params.loadSize,
            statusParameters = statusParameters
        )

        // page == 0 marks the first page for the mapper. The total page count lets the paging
        // source decide whether a next page exists.
        return OrderListPage(
            orderMapper.processClassifiedOrderList(responseOrderTransparency, page == 0),
            responseOrderTransparency.pagination.totalPages
        )
    }

    override suspend fun getOpenOrders(
        params: PagingSource.LoadParams<Int>,
        page: Int,
        accountId: String
    ): OrderListPage {
        val responseOrderTransparency = orderListService.getOpenOrders(
            country = Configuration.locale.country,
            orderListV3 = Configuration.orderListV3,
            accountId = accountId,
            page = page,
            pageSize = params.loadSize,
            statusParameters = statusParameters
        )

        return OrderListPage(
            orderMapper.processClassifiedOrderList(responseOrderTransparency, page == 0),
            responseOrderTransparency.pagination.totalPages
        )
    }
}
