package com.dranero.android.cart.entity

/**
 * The cart overview of a multi-seller account: the totals and one entry a seller.
 */
data class Overview(
    val cartOverview: CartOverview,
    val sellers: List<Seller> = emptyList()
)

data class CartOverview(
    val sellerQuantity: Int,
    val sellerQuantityLabel: String,
    val productsQuantity: Int,
    val productsQuantityLabel: String,
    val caption: String
)
