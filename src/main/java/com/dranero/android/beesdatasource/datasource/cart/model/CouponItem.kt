package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

/**
 * The coupon code a cart was priced with: whether the pricing service accepted it, and its message.
 */
data class CouponItem(
    @SerializedName("couponCode") val couponCode: String = "",
    @SerializedName("status") val status: StatusCouponEnum? = null,
    @SerializedName("message") val message: String = ""
)
