/*
 * Groups small order-summary parts of a priced cart: typed totals, typed charges and per-tax
 * amounts. Every field is nullable and defaults to null.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

data class AggregateAmount(
    @SerializedName("type") val type: String? = null,
    @SerializedName("total") val total: Double? = null
)

data class Charge(
    @SerializedName("type") val type: String? = null,
    @SerializedName("total") val total: Double? = null
)

data class Tax(
    @SerializedName("taxId") val taxId: String? = null,
    @SerializedName("taxAmount") val taxAmount: Double? = null
)
