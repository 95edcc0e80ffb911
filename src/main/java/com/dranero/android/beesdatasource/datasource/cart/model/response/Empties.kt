package com.dranero.android.beesdatasource.datasource.cart.model.response

import com.dranero.android.beesdatasource.datasource.cart.model.EmptiesItem
import com.google.gson.annotations.SerializedName

/**
 * The returnable empties of a priced cart.
 */
data class Empties(
    @SerializedName("title") val title: String = "",
    @SerializedName("subtitle") val subtitle: String = "",
    @SerializedName("requestCartCalculationForEmpties") val requestCartCalculationForEmpties: Boolean = false,
    @SerializedName("emptiesList") val emptiesList: List<EmptiesItem> = emptyList(),
    @SerializedName("summary") val summary: EmptiesSummary? = null
)

/**
 * What the empties come to: the line's label and its value (the units returned of those allowed).
 */
data class EmptiesSummary(
    @SerializedName("text") val text: String = "",
    @SerializedName("value") val value: String = ""
)
