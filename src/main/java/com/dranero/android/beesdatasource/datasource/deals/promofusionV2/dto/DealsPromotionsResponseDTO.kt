package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import com.google.gson.annotations.SerializedName

/**
 * A page of the promotions service.
 */
data class DealsPromotionsResponseDTO(
    @SerializedName("promotions") val promotions: List<DealsPromotionDTO>? = null
)
