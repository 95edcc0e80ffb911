package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The summary of a priced cart: the points, the summary lines (each with its sub-lines), the total's
 * message, the help dialog and what the points can pay.
 */
data class Summary(
    @SerializedName("availablePoints") val availablePoints: Int = 0,
    @SerializedName("selectedPoints") val selectedPoints: Int = 0,
    @SerializedName("hasOnlyEmpties") val hasOnlyEmpties: Boolean = false,
    @SerializedName("hasOnlyRedemption") val hasOnlyRedemption: Boolean = false,
    @SerializedName("totalExclOrderCharges") val totalExclOrderCharges: Double = 0.0,
    @SerializedName("items") val items: List<SummaryItem>? = null,
    @SerializedName("totalMessage") val totalMessage: String? = null,
    @SerializedName("discountAmountMessage") val discountAmountMessage: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("dialog") val dialog: SummaryDialog? = null,
    @SerializedName("payWithPoints") val payWithPoints: PayWithPoints? = null
)

/** One line of the summary (subtotal, delivery fee, …) with its place, value, help text and sub-lines. */
data class SummaryItem(
    @SerializedName("sort") val sort: Int = 0,
    @SerializedName("text") val text: String = "",
    @SerializedName("value") val value: String = "",
    @SerializedName("faq") val faq: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("subItems") val subItems: List<SummarySubItem> = emptyList()
)

/** A sub-line of a summary line. */
data class SummarySubItem(
    @SerializedName("sort") val sort: Int = 0,
    @SerializedName("text") val text: String = "",
    @SerializedName("value") val value: String = "",
    @SerializedName("faq") val faq: String = "",
    @SerializedName("type") val type: String = ""
)

/** The summary's help dialog. */
data class SummaryDialog(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null
)

/** The points the account has and the amount they can pay of this cart. */
data class PayWithPoints(
    @SerializedName("availablePoints") val availablePoints: Int? = null,
    @SerializedName("monetaryValue") val monetaryValue: BigDecimal? = null
)
