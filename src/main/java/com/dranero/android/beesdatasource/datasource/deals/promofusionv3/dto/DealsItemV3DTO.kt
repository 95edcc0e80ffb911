package com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto

import com.google.gson.annotations.SerializedName

/**
 * One product of a promotion (V3) with its package and its price.
 */
data class DealsItemV3DTO(
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("containerName") val containerName: String? = null,
    @SerializedName("containerUnit") val containerUnit: String? = null,
    @SerializedName("packageItemCount") val packageItemCount: Int? = null,
    @SerializedName("packageUnitCount") val packageUnitCount: Int? = null,
    @SerializedName("price") val itemPriceDTO: DealsItemPriceV3DTO? = null
)
