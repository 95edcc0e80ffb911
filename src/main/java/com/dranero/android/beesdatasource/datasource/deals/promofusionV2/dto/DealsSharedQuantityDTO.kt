package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Items of a combo that share one minimum quantity.
 */
@Parcelize
data class DealsSharedQuantityDTO(
    @SerializedName("itemIds") val itemIds: List<String>? = null,
    @SerializedName("minimumQuantity") val minimumQuantity: Int? = null
) : Parcelable
