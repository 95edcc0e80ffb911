package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Lines, units and value of all the account's carts.
 */
data class Overview(
    @SerializedName("accountId") val accountId: String,
    @SerializedName("lineCount") val lineCount: Int,
    @SerializedName("totalQuantity") val totalQuantity: Int,
    @SerializedName("total") val total: BigDecimal
)
