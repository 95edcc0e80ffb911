package com.dranero.android.beesdatasource.datasource.cart.remote

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.google.gson.annotations.SerializedName

/**
 * Lines to add or change in the account's cart; a quantity of 0 removes the line.
 */
data class CartUpsertRequestBody(
    @SerializedName("accountId") val accountId: String,
    @SerializedName("items") val items: List<CartItem>
)
