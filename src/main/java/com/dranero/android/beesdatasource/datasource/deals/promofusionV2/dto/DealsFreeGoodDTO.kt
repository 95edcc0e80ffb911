package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import com.google.gson.annotations.SerializedName

/**
 * The free goods of a promotion step: the items offered, how many and in what proportion.
 */
data class DealsFreeGoodDTO(
    @SerializedName("items") val freeGoodItemDeals: List<DealsItemDTO>? = null,
    @SerializedName("stepStart") val stepStart: Int? = null,
    @SerializedName("stepEnd") val stepEnd: Int? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("quantityDivisor") val quantityDivisor: Int? = null,
    @SerializedName("proportion") val proportion: Int? = null,
    @SerializedName("proportionAmount") val proportionAmount: Int? = null
)
