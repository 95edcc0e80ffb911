package com.dranero.android.orderhistory.event

import com.dranero.android.orderhistory.models.orderlist.OrderListCell
import com.dranero.android.orderhistory.ui.orderlist.tabList.model.OrderListModel
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI

/**
 * The order list's Segment events.
 */
class OrderHistoryTracking(private val sdkTracking: SDKAnalyticsDI) {

    /**
     * "Order History Viewed" for a page of the list: the page and the order numbers shown on it.
     */
    fun trackOrderHistoryViewed2(orderList: List<OrderListCell>, page: Int) {
        val orders = orderList.filterIsInstance<OrderListModel>()
        sdkTracking.segment()?.track(
            "Order History Viewed",
            hashMapOf(
                "page" to page,
                "orders_count" to orders.size,
                "order_numbers" to orders.map { it.orderNumber }
            )
        )
    }
}
