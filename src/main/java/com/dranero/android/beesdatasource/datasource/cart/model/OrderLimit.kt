/*
 * Carries the cart service's order-limit message, which defaults to empty text.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import com.google.gson.annotations.SerializedName

data class OrderLimit(
    @SerializedName("message") val message: String = ""
)
