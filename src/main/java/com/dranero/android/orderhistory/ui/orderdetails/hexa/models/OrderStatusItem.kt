package com.dranero.android.orderhistory.ui.orderdetails.hexa.models

import com.dranero.android.orderhistory.enums.OrderStatus
import java.util.Date
import java.util.Locale

/**
 * The details' status card: the status, the order's number, its total now and at placement (empty
 * when unchanged), the seller, the placement date, the reason text of a cancelled or denied order
 * (0 for none), the pickup or the delivery and the locale its dates are written in.
 */
data class OrderStatusItem(
    val status: OrderStatus,
    val orderId: String,
    val price: String,
    val originalPrice: String = "",
    val seller: String,
    val placementDate: Date?,
    val cancellationReason: Int,
    val pickupInfo: PickupInformation?,
    val delivery: OrderDeliveries?,
    val locale: Locale,
    val isDeliveryDateEditEnabled: Boolean = false
)
