package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The vendor's payment method a pricing request is made for.
 */
data class Payment(
    @SerializedName("vendorPaymentMethod") val vendorPaymentMethod: String
)

/**
 * A part of the order's amount paid another way (points: type PAY_WITH_POINTS).
 */
data class Payments(
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("type") val type: String
)
