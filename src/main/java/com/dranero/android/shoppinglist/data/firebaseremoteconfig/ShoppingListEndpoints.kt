package com.dranero.android.shoppinglist.data.firebaseremoteconfig

import unnamed.s3b

/**
 * The property name shoppinglist differs from the key given in its annotation.
 */
data class ShoppingListEndpoints(
    @s3b("shoppingListBusinessServiceUrl") var shoppinglist: String
)
