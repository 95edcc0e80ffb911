/*
 * Models the reward items a priced cart redeems with points and the switch telling whether
 * redemption is on. Every field has a default, so absent values become false, empty or zero.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

data class Redeemables(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("items") val items: List<RedeemableItem> = emptyList()
)

/**
 * An item whose type is missing counts as REGULAR.
 */
data class RedeemableItem(
    @SerializedName("id") val id: String = "",
    @SerializedName("type") val type: ProductType = ProductType.REGULAR,
    @SerializedName("name") val name: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("points") val points: Int = 0,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("totalPoints") val totalPoints: Int = 0,
    @SerializedName("warningMessage") val warningMessage: String = ""
)
