package com.dranero.android.beesdatasource.datasource.checkout.dto.samestore

import com.google.gson.annotations.SerializedName

/**
 * How an order is to reach the store: STANDARD delivery on a date, or PICKUP on the pickup date.
 */
data class DeliveryDto(
    @SerializedName("deliveryType") val deliveryType: String,
    @SerializedName("deliveryDate") val deliveryDate: String?
)
