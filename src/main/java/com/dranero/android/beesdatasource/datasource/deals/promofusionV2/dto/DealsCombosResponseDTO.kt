package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3
import com.dranero.android.beesdatasource.datasource.shopex.dto.ShopexFacetsDTO
import com.google.gson.annotations.SerializedName

/**
 * A page of the combos service.
 */
data class DealsCombosResponseDTO(
    @SerializedName("combos") val combos: List<DealsComboDTO>? = null,
    @SerializedName("pagination") val pagination: PaginationInfoV3? = null,
    @SerializedName("facets") val facets: ShopexFacetsDTO? = null
)
