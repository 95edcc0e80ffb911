package com.dranero.android.beesdatasource.datasource.checkout.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A placed order as the order service answers it.
 */
data class OrderResponseParams(
    @SerializedName("orderNumber") val orderNumber: String = "",
    @SerializedName("orderId") val orderId: String = "",
    @SerializedName("accountId") val accountId: String = "",
    @SerializedName("vendorId") val vendorId: String = "",
    @SerializedName("deliveryDate") val deliveryDate: String? = null,
    @SerializedName("deliveryType") val deliveryType: String = "",
    @SerializedName("paymentMethod") val paymentMethod: String = "",
    @SerializedName("subtotal") val subtotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total") val total: BigDecimal = BigDecimal.ZERO,
    @SerializedName("totalItems") val totalItems: Int = 0,
    @SerializedName("totalQuantity") val totalQuantity: Int = 0
)
