package com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto

import com.google.gson.annotations.SerializedName

/**
 * A page of the combos service.
 */
data class DealsCombosResponseDTO(
    @SerializedName("combos") val combos: List<DealsComboDTO>? = null
)
