package com.dranero.android.shoppinglist.data.models.network

import com.google.gson.annotations.SerializedName

/** The whole list of a store, in order, replacing the one kept. */
data class ShoppingListForm(
    @SerializedName("accountId") val accountId: String,
    @SerializedName("products") val products: List<ShoppingListProductForm>,
    @SerializedName("storeId") val storeId: String
)
