package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * How many of a combo an account may buy: its balance, the daily and monthly totals and what is
 * consumed of them.
 */
@Parcelize
data class DealsLimitDTO(
    @SerializedName("balance") val balance: Long? = null,
    @SerializedName("total") val total: DealsLimitCountDTO? = null,
    @SerializedName("consumed") val consumed: DealsLimitCountDTO? = null
) : Parcelable

@Parcelize
data class DealsLimitCountDTO(
    @SerializedName("daily") val daily: Long? = null,
    @SerializedName("monthly") val monthly: Long? = null
) : Parcelable
