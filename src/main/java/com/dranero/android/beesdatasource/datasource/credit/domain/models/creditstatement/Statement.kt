package com.dranero.android.beesdatasource.datasource.credit.domain.models.creditstatement

import com.google.gson.annotations.SerializedName

/** A monthly credit statement of the account: its month, closing balance and file. */
data class Statement(
    @SerializedName("date") val date: String? = null,
    @SerializedName("balance") val balance: Double? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("vendorId") val vendorId: String? = null
)
