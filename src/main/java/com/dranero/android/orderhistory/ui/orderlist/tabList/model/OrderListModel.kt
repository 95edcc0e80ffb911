/*
 * Carries one mapped order as an OrderListCell, so it shares a list with the no-order placeholder.
 */
package com.dranero.android.orderhistory.ui.orderlist.tabList.model

import com.dranero.android.orderhistory.models.orderlist.OrderListCell
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderDeliveries
import java.util.Date
import java.util.Locale

data class OrderListModel(
    val orderNumber: String,
    val statusColor: Int,
    val statusText: Int,
    val total: String,
    val placementDate: Date?,
    val delivery: OrderDeliveries,
    val seller: String,
    val isDeniedOrCanceled: Boolean,
    val uiOrderNumber: String,
    val locale: Locale
) : OrderListCell()
