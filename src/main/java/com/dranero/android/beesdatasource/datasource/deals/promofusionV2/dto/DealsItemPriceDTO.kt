package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A promoted product's price: the original and promotional prices, the discount, and the
 * discount's quantity steps (ranges) when it is stepped.
 */
@Parcelize
data class DealsItemPriceDTO(
    @SerializedName("originalPrice") val originalPrice: Double? = null,
    @SerializedName("promotionalPrice") val promotionalPrice: Double? = null,
    @SerializedName("discountPrice") val discountPrice: Double? = null,
    @SerializedName("discountAmount") val discountAmount: Double? = null,
    @SerializedName("discountRate") val discountRate: Double? = null,
    @SerializedName("lowestDiscountPrice") val lowestDiscountPrice: Double? = null,
    @SerializedName("highestDiscountPrice") val highestDiscountPrice: Double? = null,
    @SerializedName("validUntil") val validUntil: String? = null,
    @SerializedName("ranges") val ranges: List<DealsItemPriceRangeDTO>? = null
) : Parcelable

/**
 * One quantity step of a stepped discount: from stepStart to stepEnd (open when null).
 */
@Parcelize
data class DealsItemPriceRangeDTO(
    @SerializedName("stepStart") val stepStart: Int? = null,
    @SerializedName("stepEnd") val stepEnd: Int? = null,
    @SerializedName("discountPrice") val discountPrice: Double? = null,
    @SerializedName("discountAmount") val discountAmount: Double? = null,
    @SerializedName("discountRate") val discountRate: Double? = null
) : Parcelable
