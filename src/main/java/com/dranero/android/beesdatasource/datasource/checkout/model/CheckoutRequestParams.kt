package com.dranero.android.beesdatasource.datasource.checkout.model

import com.dranero.android.beesdatasource.datasource.checkout.dto.samestore.DeliveryDto
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestFreeGoodSameStore
import com.google.gson.annotations.SerializedName

/**
 * An order of one cart of the current account.
 */
data class CheckoutRequestParams(
    @SerializedName("accountId") val accountId: String,
    @SerializedName("cartId") val cartId: String,
    @SerializedName("deliveryWindowId") val deliveryWindowId: String,
    @SerializedName("paymentMethod") val paymentMethod: String,
    @SerializedName("vendorPaymentMethod") val vendorPaymentMethod: String,
    @SerializedName("paymentTerm") val paymentTerm: Int?,
    @SerializedName("debitAccountId") val debitAccountId: String?,
    @SerializedName("poNumber") val poNumber: String?,
    @SerializedName("poDate") val poDate: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("subClient") val subClient: SubClient?,
    @SerializedName("couponCode") val couponCode: String,
    @SerializedName("freeGoods") val freeGoods: List<CheckoutRequestFreeGoodSameStore>,
    @SerializedName("delivery") val delivery: DeliveryDto
)
