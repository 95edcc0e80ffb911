/*
 * One product of a saved list as sent: its platform id and type.
 */
package com.dranero.android.shoppinglist.data.models.network

import com.google.gson.annotations.SerializedName

data class ShoppingListProductForm(
    @SerializedName("platformId") val platformId: String?,
    @SerializedName("type") val type: String?
)
