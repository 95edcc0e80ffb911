/*
 * Gathers what the order details screen shows: product, empties and combo sections, summary,
 * status, delivery info, the source order, and boolean flags for editing, cancelling, reordering,
 * help and payment method.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.models

import com.dranero.android.orderhistory.models.orderdetails.DeliveryInformation
import com.dranero.android.orderhistory.models.orderlist.Order

/**
 * Product, empties and combo sections are nullable, while summary, status, delivery info and order
 * must always be supplied.
 */
data class OrderDetailsUiModel(
    val isEditProductEnabled: Boolean,
    val productsList: List<ProductListItem>?,
    val emptiesItem: EmptiesItem?,
    val combosList: List<ComboItem>?,
    val summaryItem: SummaryItem,
    val isCancellable: Boolean,
    val deliveryInfo: DeliveryInformation,
    val order: Order,
    val isReorderEnabled: Boolean,
    val isHelpAndSupportEnabled: Boolean,
    val isGpaPixPaymentMethod: Boolean,
    val statusItem: OrderStatusItem,
)
