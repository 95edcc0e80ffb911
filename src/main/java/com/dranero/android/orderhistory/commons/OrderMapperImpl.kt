/*
 * Turns order API responses of three shapes into the flat list of cells shown by an order list.
 * Each version first converts its input into OrderResponse items, then builds the same layout. On
 * the first page that layout starts with a calendar cell made from the orders, then a header, then
 * a no-order cell when there are none. One mapped cell per order follows. Later pages contain only
 * order cells, so the calendar and header appear once.
 */
package com.dranero.android.orderhistory.commons

import com.dranero.android.orderhistory.models.api.OrderResponse
import com.dranero.android.orderhistory.models.api.OrderResponseV2
import com.dranero.android.orderhistory.models.api.v3.OrderTransparencyV3Response
import com.dranero.android.orderhistory.models.orderlist.OrderListCalendar
import com.dranero.android.orderhistory.models.orderlist.OrderListCell
import com.dranero.android.orderhistory.models.orderlist.OrderListHeader
import com.dranero.android.orderhistory.models.orderlist.OrderListNoOrder
import com.dranero.android.orderhistory.utils.OrderApiUtils

class OrderMapperImpl : OrderMapper {

    override fun processOrderList(orderList: List<OrderResponse>, isFirstPage: Boolean): List<OrderListCell> {
        val listCell = mutableListOf<OrderListCell>().apply {
            if (isFirstPage) {
                // The calendar gets the whole page, even an empty one. For example, a first page
                // with 0 orders gives calendar, header and no-order (3 cells), while 2 orders give
                // calendar, header and two order cells (4 cells).
                add(OrderListCalendar(OrderApiUtils().mapRecentOrder(orderList)))
                add(OrderListHeader())

                if (orderList.isEmpty()) {
                    add(OrderListNoOrder())
                }
            }
        }

        // Order cells keep input order and follow any leading cells, and a new OrderApiUtils is
        // created per order.
        orderList.forEach { listCell.add(OrderApiUtils().mapOrder(it)) }
        return listCell
    }

    override fun processOrderListV2(
        orderList: OrderResponseV2,
        isFirstPage: Boolean
    ): List<OrderListCell> {

        val listCell = mutableListOf<OrderListCell>().apply {

            // Each order is wrapped in an OrderResponse so the same OrderApiUtils mapping used by
            // processOrderList applies, with order kept.
            val orderListResp = orderList.order.map {
                OrderResponse(
                    order = it
                )
            }

            if (isFirstPage) {
                add(OrderListCalendar(OrderApiUtils().mapRecentOrder(orderListResp)))
                add(OrderListHeader())

                if (orderListResp.isEmpty())
                    add(OrderListNoOrder())
            }

            orderListResp.forEach { add(OrderApiUtils().mapOrder(it)) }
        }

        return listCell

    }

    override fun processOrderListV3(
        orderListResponse: OrderTransparencyV3Response,
        isFirstPage: Boolean
    ): List<OrderListCell> {
        val listCell = mutableListOf<OrderListCell>()
        // Each order goes through two passes. OrderTransparencyV3Mapper first converts it into the
        // value OrderResponse takes as order, and then it is wrapped as in the V2 path.
        val orderListResp = orderListResponse.orders.map {
            OrderTransparencyV3Mapper.mapOrderResponseV3(it)
        }.map {
            OrderResponse(
                order = it
            )
        }
        if (isFirstPage) {
            listCell.add(OrderListCalendar(OrderApiUtils().mapRecentOrder(orderListResp)))
            listCell.add(OrderListHeader())

            if (orderListResp.isEmpty()) {
                listCell.add(OrderListNoOrder())
            }
        }

        orderListResp.forEach { listCell.add(OrderApiUtils().mapOrder(it)) }
        return listCell
    }
}
