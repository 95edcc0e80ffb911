package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A cart priced by the cart service.
 */
data class Pricing(
    @SerializedName("cartId") val cartId: String,
    @SerializedName("lineItems") val lineItems: List<PricedItem> = emptyList(),
    @SerializedName("subtotal") val subtotal: BigDecimal,
    @SerializedName("total") val total: BigDecimal
) {
    /** The products the service priced. */
    val itemIds: List<String> get() = lineItems.map { it.id }
}

data class PricedItem(
    @SerializedName("id") val id: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("price") val price: BigDecimal,
    @SerializedName("total") val total: BigDecimal
)
