package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3
import com.dranero.android.beesdatasource.datasource.shopex.dto.ShopexFacetsDTO
import com.google.gson.annotations.SerializedName

/**
 * A mix-and-match combo with one page of its items, their facets and the page's place.
 */
data class MixMatchDTO(
    @SerializedName("comboId") val comboId: String? = null,
    @SerializedName("vendorComboId") val vendorComboId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("items") val items: List<DealsItemDTO>? = null,
    @SerializedName("pagination") val pagination: PaginationInfoV3? = null,
    @SerializedName("facets") val facets: ShopexFacetsDTO? = null
)
