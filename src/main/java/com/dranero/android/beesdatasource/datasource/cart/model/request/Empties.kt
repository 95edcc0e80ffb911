package com.dranero.android.beesdatasource.datasource.cart.model.request

import com.google.gson.annotations.SerializedName

/**
 * The empties returned with an order, as a pricing request carries them: each item's id and
 * quantity.
 */
data class Empties(
    @SerializedName("emptiesList") val emptiesList: List<EmptiesItem> = emptyList()
) {
    data class EmptiesItem(
        @SerializedName("id") val id: String,
        @SerializedName("quantity") val quantity: Int
    )
}
