/*
 * Maps the cart service's pricing answer for one cart with Gson, from the priced lines and full
 * product lines to the order summary, rewards, redeemables, empties, delivery and checkout switch.
 * The empties here are the response form, with titles and a summary, not the request form of ids
 * and quantities. Every field has a default of zero, empty or null, except proceedToCheckout,
 * which defaults to true. itemIds is computed on each read from lineItems, so it lists ids in the
 * service's order, duplicates included.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName
import com.dranero.android.beesdatasource.datasource.cart.model.response.Empties
import java.math.BigDecimal

/**
 * A cart priced by the cart service: its lines (as priced items and as full product lines), the
 * order summary's amounts, and the messages, rewards, empties and delivery the service adds.
 */
data class Pricing(
    @SerializedName("cartId") val cartId: String = "",
    @SerializedName("lineItems") val lineItems: List<PricedItem> = emptyList(),
    @SerializedName("subtotal") val subtotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total") val total: BigDecimal = BigDecimal.ZERO,
    @SerializedName("accountId") val accountId: String = "",
    @SerializedName("items") val items: List<Product> = emptyList(),
    @SerializedName("messages") val messages: List<Message> = emptyList(),
    @SerializedName("interest") val interest: Interest? = null,
    @SerializedName("rewards") val rewards: Rewards = Rewards(),
    @SerializedName("redeemables") val redeemables: Redeemables = Redeemables(),
    @SerializedName("minimumOrder") val minimumOrder: MinimumOrder = MinimumOrder(),
    @SerializedName("empties") val empties: Empties? = null,
    @SerializedName("freeGoods") val freeGoods: List<FreeGood> = emptyList(),
    @SerializedName("vendor") val vendor: Vendor = Vendor(),
    @SerializedName("summary") val summary: Summary = Summary(),
    @SerializedName("configuration") val configuration: Configuration? = null,
    @SerializedName("delivery") val delivery: Delivery? = null,
    @SerializedName("proceedToCheckout") val proceedToCheckout: Boolean = true,
    @SerializedName("orderLimit") val orderLimit: OrderLimit? = null,
    @SerializedName("aggregateAmount") val aggregateAmount: List<AggregateAmount> = emptyList(),
    @SerializedName("taxAmount") val taxAmount: Double = 0.0,
    @SerializedName("taxes") val taxes: List<Tax> = emptyList(),
    @SerializedName("depositAmount") val depositAmount: Double = 0.0,
    @SerializedName("coupon") val coupon: CouponItem? = null,
    @SerializedName("couponSavingsDiscount") val couponSavingsDiscount: Double = 0.0,
    @SerializedName("discountAmount") val discountAmount: Double = 0.0,
    @SerializedName("charges") val charges: List<Charge> = emptyList(),
    @SerializedName("loanDeduction") val loanDeduction: Double = 0.0
) {
    /** The products the service priced. */
    val itemIds: List<String> get() = lineItems.map { it.id }
}

/**
 * One priced line with its product id, units, unit price and line total; unlike Pricing, none of
 * its fields has a default.
 */
data class PricedItem(
    @SerializedName("id") val id: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("price") val price: BigDecimal,
    @SerializedName("total") val total: BigDecimal
)
