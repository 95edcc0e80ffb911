package com.dranero.android.orderhistory.models.api.v3

import com.dranero.android.orderhistory.models.api.EditableSections

/**
 * An order as the order service's details (V3) answer it: its number, status and placement date,
 * its lines, empties and combos, the totals, the delivery or pickup, the vendor, the payment, whether
 * it may still be cancelled and which of its parts may be edited.
 */
data class OrderResponseV3(
    val orderNumber: String?,
    val status: String?,
    val placementDate: String?,
    val items: List<Item>?,
    val empties: EmptiesV3?,
    val combos: List<CombosV3>?,
    val summary: Summary?,
    val delivery: DeliveryV3?,
    val vendor: Vendor?,
    val payment: Payment?,
    val cancellation: CancellationV3?,
    val editableSections: List<EditableSections>?
)

/** A combo of an order: its title or platform id, the quantity and its unit price and total. */
data class CombosV3(
    val title: String?,
    val comboPlatformId: String?,
    val quantity: Int?,
    val price: Double?,
    val total: Double?
)

/** Whether the service still lets the customer cancel the order. */
data class CancellationV3(val isCancellable: Boolean?)

/**
 * How the order comes: its type (STANDARD or PICKUP), the delivery date, the pickup place and the
 * distribution center's window.
 */
data class DeliveryV3(
    val type: String?,
    val date: String?,
    val location: Location?,
    val distributionCenter: DistributionCenter?
)
