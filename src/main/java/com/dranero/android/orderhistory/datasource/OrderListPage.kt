package com.dranero.android.orderhistory.datasource

import com.dranero.android.orderhistory.models.orderlist.OrderListCell

/**
 * One page of an account's orders as list cells, with the number of pages the service has.
 */
data class OrderListPage(
    val orderList: List<OrderListCell>,
    val totalPages: Int
)
