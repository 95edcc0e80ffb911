package com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * How an order summary shows: the taxes it lists even when their value is zero.
 */
data class OrderSummaryConfigs(
    @SerializedName("showZeroValues") val showZeroValues: List<TaxesFields> = emptyList()
)
