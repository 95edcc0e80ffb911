/*
 * Cart flags for pickup and showing the minimum order; both default to false.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

data class Configuration(
    @SerializedName("pickupAllowed") val pickupAllowed: Boolean = false,
    @SerializedName("showMinimumOrder") val showMinimumOrder: Boolean = false
)
