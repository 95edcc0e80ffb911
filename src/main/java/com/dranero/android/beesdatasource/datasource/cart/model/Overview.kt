package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Lines, units and value of all the account's carts, with the overview of the carts by seller.
 */
data class Overview(
    @SerializedName("accountId") val accountId: String,
    @SerializedName("lineCount") val lineCount: Int,
    @SerializedName("totalQuantity") val totalQuantity: Int,
    @SerializedName("total") val total: BigDecimal,
    @SerializedName("cartOverview") val cartOverview: CartOverview = CartOverview(),
    @SerializedName("sellers") val sellers: List<Seller> = emptyList()
)

/** The totals of the overview, with their labels. */
data class CartOverview(
    @SerializedName("sellersQuantity") val sellersQuantity: Int = 0,
    @SerializedName("sellersQuantityLabel") val sellersQuantityLabel: String = "",
    @SerializedName("productQuantity") val productQuantity: Int = 0,
    @SerializedName("productQuantityLabel") val productQuantityLabel: String = "",
    @SerializedName("messageDescription") val messageDescription: String = ""
)

/** One seller's cart in the overview. */
data class Seller(
    @SerializedName("id") val id: String,
    @SerializedName("vendorId") val vendorId: String,
    @SerializedName("overview") val overview: SellerOverview = SellerOverview()
)

/** The units and subtotal of one seller's cart. */
data class SellerOverview(
    @SerializedName("productQuantity") val productQuantity: Int = 0,
    @SerializedName("subtotalValue") val subtotalValue: Double = 0.0,
    @SerializedName("subtotalLabel") val subtotalLabel: String = "",
    @SerializedName("browseSubtotal") val browseSubtotal: Double = 0.0
)
