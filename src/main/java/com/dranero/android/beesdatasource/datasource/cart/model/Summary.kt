package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

/**
 * The points summary of a priced cart.
 */
data class Summary(
    @SerializedName("availablePoints") val availablePoints: Int = 0,
    @SerializedName("selectedPoints") val selectedPoints: Int = 0,
    @SerializedName("hasOnlyRedemption") val hasOnlyRedemption: Boolean = false,
    @SerializedName("discountAmountMessage") val discountAmountMessage: String? = null
)
