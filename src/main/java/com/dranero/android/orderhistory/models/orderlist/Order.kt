package com.dranero.android.orderhistory.models.orderlist

import android.os.Parcelable
import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.enums.PaymentMethod
import com.dranero.android.orderhistory.models.api.DeliveryResponse
import com.dranero.android.orderhistory.models.api.ItemResponse
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * An order of the order list, as the navigation to its details carries it (a parcelable
 * argument): its number and status, its lines, its totals now and at placement, the deposit of its
 * returnables, its delivery and its payment method.
 */
@Parcelize
data class Order(
    val orderNumber: String = "",
    val statusEnum: OrderStatus = OrderStatus.INVALID_STATUS,
    val items: List<ItemResponse>? = null,
    val total: Double? = null,
    val originalTotal: Double? = null,
    val deposit: Double? = null,
    val deliveryDate: Date? = null,
    val delivery: DeliveryResponse? = null,
    val paymentMethodEnum: PaymentMethod? = null
) : Parcelable
