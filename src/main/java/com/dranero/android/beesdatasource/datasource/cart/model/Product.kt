package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A line of a priced cart as the cart service answers it.
 */
data class Product(
    @SerializedName("id") val id: String = "",
    @SerializedName("sku") val sku: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("type") val type: ProductType = ProductType.REGULAR,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("price") val price: BigDecimal = BigDecimal.ZERO,
    @SerializedName("originalPrice") val originalPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total") val total: BigDecimal = BigDecimal.ZERO,
    @SerializedName("inventoryCount") val inventoryCount: Long = 0,
    @SerializedName("messages") val messages: List<Message> = emptyList(),
    @SerializedName("promotions") val promotions: List<Promotion> = emptyList()
)
