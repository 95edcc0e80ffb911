package com.dranero.android.cart.entity

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem

/**
 * The account's carts, one a seller, and the number of items in all of them.
 */
data class MultiCart(
    val carts: List<MultiCartItem> = emptyList(),
    val totalItemsQuantity: Int = 0
)

data class MultiCartItem(
    val id: String,
    val vendorId: String,
    val items: List<CartItem> = emptyList()
)
