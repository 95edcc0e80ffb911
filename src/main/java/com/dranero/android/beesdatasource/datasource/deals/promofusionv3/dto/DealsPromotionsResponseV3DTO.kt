package com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto

import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3
import com.dranero.android.beesdatasource.datasource.shopex.dto.ShopexFacetsDTO
import com.google.gson.annotations.SerializedName

/**
 * A page of the promotions service (V3).
 */
data class DealsPromotionsResponseV3DTO(
    @SerializedName("promotions") val promotions: List<DealsPromotionV3DTO>? = null,
    @SerializedName("pagination") val pagination: PaginationInfoV3? = null,
    @SerializedName("facets") val facets: ShopexFacetsDTO? = null
)
