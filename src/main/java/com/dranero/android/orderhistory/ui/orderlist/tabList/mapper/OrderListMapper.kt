/*
 * Turns one page of an order-list response into the cells shown in the order list tab.
 * processClassifiedOrderList walks the response's orders and builds one OrderListModel per order,
 * using the private helpers for status, seller and displayed order number. Those helpers read
 * flags and the locale from the injected OrderHistoryConfiguration, which is the only state the
 * mapper holds.
 */
package com.dranero.android.orderhistory.ui.orderlist.tabList.mapper

import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.models.api.v3.projection.OrderList
import com.dranero.android.orderhistory.models.api.v3.projection.OrderListResponse
import com.dranero.android.orderhistory.models.orderlist.OrderListCell
import com.dranero.android.orderhistory.models.orderlist.OrderListNoOrder
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderDeliveries
import com.dranero.android.orderhistory.ui.orderlist.tabList.model.OrderListModel
import com.dranero.android.orderhistory.utils.parseIsoDate
import com.dranero.android.sdk.commons.extensions.formatCurrency

class OrderListMapper(
    private val configuration: OrderHistoryConfiguration
) {

    /**
     * A null status yields INVALID_STATUS; otherwise the status is resolved together with the
     * delivery type name, which may be null.
     */
    private fun getOrderStatus(order: OrderList): OrderStatus {
        return order.status?.let {
            OrderStatus.getOrderStatus(it, order.delivery?.type?.name)
        } ?: OrderStatus.INVALID_STATUS
    }

    /**
     * The vendor display name is shown only when multi-contract mode is on, and an empty string is
     * returned in every other case.
     */
    private fun getSeller(order: OrderList): String {
        return if (order.vendor?.displayName != null
            && configuration.isMultiContractEnabled
        ) {
            order.vendor.displayName
        } else {
            ""
        }
    }

    /**
     * With ERP numbers prioritized, a non-empty vendor order number wins; an empty or missing one
     * falls back to the order's own number, or to "" when that is null too.
     */
    private fun getUiOrderNumber(order: OrderList): String {
        if (configuration.isErpOrderNumberPrioritized) {
            order.vendor?.orderNumber?.let {
                if (it.isNotEmpty()) return it
            }
        }
        return order.orderNumber.orEmpty()
    }

    /**
     * Returns a fresh list on each call, so the caller decides how pages are joined.
     */
    fun processClassifiedOrderList(
        response: OrderListResponse,
        isFirstPage: Boolean
    ): List<OrderListCell> {
        return mutableListOf<OrderListCell>().apply {
            // The no-order placeholder is added only on the first page, so an empty later page
            // adds no cells.
            if (isFirstPage && response.orders.isEmpty()) {
                add(OrderListNoOrder())
            }
            response.orders.map {
                val orderNumber = it.orderNumber ?: ""
                val orderStatusColor = getOrderStatus(it).orderItemStatusColor
                val orderStatusText = getOrderStatus(it).resourceId
                // A missing summary or total is formatted as 0.0 in the configured locale, so the
                // cell always has a price text.
                val total = it.summary?.total ?: 0.0
                val totalFormat = configuration.locale.formatCurrency(total)
                // Dates are parsed only when present; a null source leaves the parsed value null.
                val placementDate = it.placementDate?.parseIsoDate(false)
                val deliveryDate = it.delivery?.date?.parseIsoDate(false)
                val deliveryMinDate =
                    it.delivery?.distributionCenter?.minDate?.parseIsoDate(false)
                val deliveryMaxDate =
                    it.delivery?.distributionCenter?.maxDate?.parseIsoDate(false)
                // A day count of 0 is shown as empty text, the same as a missing one; for example
                // minDays 3 gives "3" and 0 gives "".
                val deliveryMinDay = it.delivery?.distributionCenter?.minDays?.let { days ->
                    if (days != 0) {
                        days.toString()
                    } else {
                        ""
                    }
                } ?: ""
                val deliveryMaxDay = it.delivery?.distributionCenter?.maxDays?.let { days ->
                    if (days != 0) {
                        days.toString()
                    } else {
                        ""
                    }
                } ?: ""
                val delivery = OrderDeliveries(
                    deliveryDate = deliveryDate,
                    minDate = deliveryMinDate,
                    maxDate = deliveryMaxDate,
                    minDay = deliveryMinDay,
                    maxDay = deliveryMaxDay,
                )
                val seller = getSeller(it)
                val isDeniedOrCanceled = getOrderStatus(it).isDeniedOrCanceled()
                // Kept apart from orderNumber so the cell can show an ERP number while orderNumber
                // stays the order's own value.
                val uiOrderNumber = getUiOrderNumber(it)
                add(
                    OrderListModel(
                        orderNumber = orderNumber,
                        statusColor = orderStatusColor,
                        statusText = orderStatusText,
                        total = totalFormat,
                        placementDate = placementDate,
                        delivery = delivery,
                        seller = seller,
                        isDeniedOrCanceled = isDeniedOrCanceled,
                        uiOrderNumber = uiOrderNumber,
                        locale = configuration.locale
                    )
                )
            }
        }

    }
}
