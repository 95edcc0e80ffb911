/*
 * Defaults give no delivery windows and both flags false, so Delivery() needs no arguments.
 */
package com.dranero.android.checkout.entity

data class Delivery(
    val deliveryWindows: List<DeliveryWindow> = listOf(),
    val openScreenWithoutDeliveryDate: Boolean = false,
    val shouldPreSelectDeliveryDate: Boolean = false,
)
