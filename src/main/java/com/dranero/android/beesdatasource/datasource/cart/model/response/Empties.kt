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
    @SerializedName("emptiesList") val emptiesList: List<EmptiesItem> = emptyList()
)
