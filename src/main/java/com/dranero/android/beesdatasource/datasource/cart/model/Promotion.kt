package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

/**
 * A promotion applied to a priced line; a free-item one gives [freeQuantity] units.
 */
data class Promotion(
    @SerializedName("type") val type: PromotionType? = null,
    @SerializedName("freeQuantity") val freeQuantity: Int = 0
)

enum class PromotionType {
    FREE_ITEM
}
