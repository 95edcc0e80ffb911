package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

/**
 * A free-good offer of a priced cart: the deal it comes from, how many units may be taken at most,
 * until when, and the items to take them from.
 */
data class FreeGood(
    @SerializedName("hashcode") val hashcode: String? = null,
    @SerializedName("dealId") val dealId: String? = null,
    @SerializedName("maxQuantity") val maxQuantity: Int? = null,
    @SerializedName("pricingReason") val pricingReason: String? = null,
    @SerializedName("expirationDate") val expirationDate: String? = null,
    @SerializedName("items") val items: List<FreeGoodItem>? = null,
    @SerializedName("type") val type: String? = null
)

/** An item a free good may be taken as. */
data class FreeGoodItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("vendorItemId") val vendorItemId: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("containerDescription") val containerDescription: String? = null
)
