package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3
import com.dranero.android.beesdatasource.datasource.shopex.dto.ShopexFacetsDTO
import com.google.gson.annotations.SerializedName

/**
 * A page of the promotions service.
 */
data class DealsPromotionsResponseDTO(
    @SerializedName("promotions") val promotions: List<DealsPromotionDTO>? = null,
    @SerializedName("pagination") val pagination: PaginationInfoV3? = null,
    @SerializedName("facets") val facets: ShopexFacetsDTO? = null
)
