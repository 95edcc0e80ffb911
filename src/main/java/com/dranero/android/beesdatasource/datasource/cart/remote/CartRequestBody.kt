package com.dranero.android.beesdatasource.datasource.cart.remote

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.Payment
import com.dranero.android.beesdatasource.datasource.cart.model.Payments
import com.dranero.android.beesdatasource.datasource.cart.model.request.Empties
import com.dranero.android.beesdatasource.datasource.checkout.dto.samestore.DeliveryDto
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
    @SerializedName("empties") val empties: Empties? = null,
    // What checkout's pricing adds: the store, delivery centre, lines, coupon, payment, points and delivery.
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("deliveryCenterId") val deliveryCenterId: String? = null,
    @SerializedName("skuItems") val skuItems: List<CartItem>? = null,
    @SerializedName("emptiesList") val emptiesList: Empties? = null,
    @SerializedName("couponCode") val couponCode: String? = null,
    @SerializedName("payment") val payment: Payment? = null,
    @SerializedName("payments") val payments: List<Payments>? = null,
    @SerializedName("delivery") val delivery: DeliveryDto? = null
)

/**
 * One line to price: a product and its quantity.
 */
data class CartRequestItem(
    @SerializedName("id") val id: String,
    @SerializedName("quantity") val quantity: Int
)
