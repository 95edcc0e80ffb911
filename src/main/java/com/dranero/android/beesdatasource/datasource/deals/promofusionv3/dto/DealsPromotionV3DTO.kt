package com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsFreeGoodDTO
import com.google.gson.annotations.SerializedName

/**
 * A promotion (V3) on an item, with the item that must be bought for it (condition) or the grouped
 * items of a free-good promotion.
 */
data class DealsPromotionV3DTO(
    @SerializedName("promotionId") val promotionId: String? = null,
    @SerializedName("vendorPromotionId") val vendorPromotionId: String? = null,
    @SerializedName("platformId") val platformId: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("outOfStock") val outOfStock: Boolean? = null,
    @SerializedName("score") val score: Int? = null,
    @SerializedName("item") val item: DealsItemV3DTO? = null,
    @SerializedName("condition") val condition: DealsItemV3DTO? = null,
    @SerializedName("freegoods") val freeGoods: List<DealsFreeGoodDTO>? = null,
    @SerializedName("groupedFreeGoodPromotion") val groupedFreeGoodPromotion: DealsGroupedFreeGoodV3DTO? = null,
    @SerializedName("vendor") val vendor: DealsVendorV3DTO? = null
)

/**
 * The items of a free-good promotion bought together, the minimum quantity of them and the
 * minimum amount they must add up to.
 */
data class DealsGroupedFreeGoodV3DTO(
    @SerializedName("conditionItems") val conditionItems: List<DealsItemV3DTO>? = null,
    @SerializedName("minimumQuantity") val minimumQuantity: Int? = null,
    @SerializedName("sharedMinimumAmount") val sharedMinimumAmount: Double? = null
)
