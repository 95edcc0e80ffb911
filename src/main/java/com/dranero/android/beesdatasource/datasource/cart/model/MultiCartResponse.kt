package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

/**
 * The account's carts as the cart service keeps them.
 */
data class MultiCartResponse(@SerializedName("carts") val carts: List<Cart> = emptyList()) {
    /** The number of items in all the carts. */
    val totalItemsQuantity: Int get() = carts.sumOf { cart -> cart.items.sumOf { it.quantity } }
}

data class Cart(
    @SerializedName("id") val id: String,
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("vendorId") val vendorId: String = "",
    @SerializedName("items") val items: List<CartItem> = emptyList()
)
