package com.dranero.android.beesdatasource.datasource.checkout.model

import com.google.gson.annotations.SerializedName

/**
 * A window an order can be delivered in (times as yyyy-MM-dd HH:mm:ss); an alternative window is
 * one outside the account's regular days.
 */
data class DeliveryWindow(
    @SerializedName("deliveryWindowId") val deliveryWindowId: String = "",
    @SerializedName("deliveryDate") val deliveryDate: String = "",
    @SerializedName("startDate") val startDate: String = "",
    @SerializedName("endDate") val endDate: String = "",
    @SerializedName("alternative") val alternative: Boolean = false,
    @SerializedName("fee") val fee: Double = 0.0
)

data class DeliveryWindows(
    @SerializedName("deliveryWindows") val deliveryWindows: List<DeliveryWindow> = emptyList()
)
