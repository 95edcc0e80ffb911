package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A combo's price.
 */
@Parcelize
data class DealsPriceDTO(
    @SerializedName("originalPrice") val originalPrice: Double? = null,
    @SerializedName("discountPrice") val discountPrice: Double? = null,
    @SerializedName("discountAmount") val discountAmount: Double? = null,
    @SerializedName("discountRate") val discountRate: Double? = null
) : Parcelable
