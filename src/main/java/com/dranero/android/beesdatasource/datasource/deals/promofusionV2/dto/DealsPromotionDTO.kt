package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import com.google.gson.annotations.SerializedName

/**
 * A promotion (discount, stepped discount, free good) on one item.
 */
data class DealsPromotionDTO(
    @SerializedName("promotionId") val promotionId: String? = null,
    @SerializedName("vendorPromotionId") val vendorPromotionId: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("item") val item: DealsItemDTO? = null,
    @SerializedName("freegoods") val freeGoods: List<DealsFreeGoodDTO>? = null,
    @SerializedName("outOfStock") val outOfStock: Boolean? = null
)
