package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

/**
 * One line of the cart: the product (or deal) id, how many and what kind.
 */
data class CartItem(
    @SerializedName("id") val id: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("type") val type: ProductType = ProductType.REGULAR,
    @SerializedName("analyticsData") val analyticsData: AnalyticsData? = null,
    // The account and cart a line stored on the device belongs to; not sent to the service.
    @Transient val accountId: String = "",
    @Transient val cartId: String = ""
)
