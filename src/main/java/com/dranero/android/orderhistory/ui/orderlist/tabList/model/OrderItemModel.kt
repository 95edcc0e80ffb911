/*
 * Holds the values for one order row along with sendIntent, a callback that passes
 * ClassifiedOrderViewModel view intents on.
 */
package com.dranero.android.orderhistory.ui.orderlist.tabList.model

import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderDeliveries
import com.dranero.android.orderhistory.ui.orderlist.tabList.ClassifiedOrderViewModel
import java.util.Date
import java.util.Locale

data class OrderItemModel(
    val sendIntent: (ClassifiedOrderViewModel.ViewIntent) -> Unit,
    val orderNumber: String,
    val orderStatusColor: Int,
    val orderStatusText: Int,
    val delivery: OrderDeliveries,
    val placementDate: Date?,
    val uiOrderNumber: String,
    val seller: String,
    val total: String,
    val isDeniedOrCanceled: Boolean,
    val locale: Locale
)
