package com.dranero.android.orderhistory.usecase.models

/**
 * The account an order is delivered to, as the order details show it: its name and its delivery
 * address (a multi-contract account's, when it has one, comes in up to three lines).
 */
data class NormalizedAccount(
    val displayName: String?,
    val deliveryAddress: DeliveryAddress?,
    val multiContractDeliveryAddress: MultiContractDeliveryAddress?
) {
    data class DeliveryAddress(
        val address: String,
        val city: String?,
        val state: String?,
        val zipcode: String
    )

    data class MultiContractDeliveryAddress(
        val address: String?,
        val address2: String?,
        val address3: String?,
        val city: String,
        val state: String,
        val zipcode: String
    )
}
