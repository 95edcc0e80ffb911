package com.dranero.android.beesdatasource.datasource.cart.remote

import com.dranero.android.beesdatasource.datasource.cart.model.request.Empties
import com.google.gson.annotations.SerializedName

/**
 * What a pricing request is made for.
 */
data class CartRequestBody(
    @SerializedName("accountId") val accountId: String = "",
    @SerializedName("deliveryDate") val deliveryDate: String? = null,
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
    @SerializedName("items") val items: List<CartRequestItem>? = null,
    @SerializedName("deliveryWindowId") val deliveryWindowId: String? = null,
    @SerializedName("paymentTerm") val paymentTerm: Int? = null,
    @SerializedName("empties") val empties: Empties? = null
)

/**
 * One line to price: a product and its quantity.
 */
data class CartRequestItem(
    @SerializedName("id") val id: String,
    @SerializedName("quantity") val quantity: Int
)
