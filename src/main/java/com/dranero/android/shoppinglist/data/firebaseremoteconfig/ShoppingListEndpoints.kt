/*
 * Gson maps the JSON key shoppingListBusinessServiceUrl onto the property shoppinglist.
 */
package com.dranero.android.shoppinglist.data.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

data class ShoppingListEndpoints(
    @SerializedName("shoppingListBusinessServiceUrl") var shoppinglist: String
)
