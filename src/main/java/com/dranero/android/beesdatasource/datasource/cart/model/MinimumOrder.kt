/*
 * Holds the cart service's minimum-order answer; every field has a default, so values absent from
 * the JSON become empty or zero.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

data class MinimumOrder(
    @SerializedName("message") val message: String = "",
    @SerializedName("allowedDeliveryDates") val allowedDeliveryDates: List<String> = emptyList(),
    @SerializedName("percent") val percent: Double = 0.0,
    @SerializedName("type") val type: String = ""
)
