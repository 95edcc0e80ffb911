package com.dranero.android.shoppinglist.data.models.network

import com.google.gson.annotations.SerializedName

/** One element added to a store's list. */
data class ShoppingListElementForm(
    @SerializedName("accountId") val accountId: String,
    @SerializedName("platformId") val platformId: String,
    @SerializedName("storeId") val storeId: String,
    @SerializedName("type") val type: String
)
