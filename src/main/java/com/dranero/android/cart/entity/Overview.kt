package com.dranero.android.cart.entity

/**
 * The cart overview of a multi-seller account: the totals and one entry a seller.
 */
data class Overview(
    val cartOverview: CartOverview,
    val sellers: List<Seller> = emptyList()
)

data class CartOverview(
    val sellersQuantity: Int,
    val sellersQuantityLabel: String,
    val productQuantity: Int,
    val productQuantityLabel: String,
    val messageDescription: String
)
