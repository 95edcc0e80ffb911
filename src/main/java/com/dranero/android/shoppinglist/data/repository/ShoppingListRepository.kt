/*
 * Declares the shopping-list repository. Unlike the service, its reads and writes take no URL,
 * account or store arguments, and it also exposes remote-config flags.
 */
package com.dranero.android.shoppinglist.data.repository

import com.dranero.android.shoppinglist.data.firebaseremoteconfig.ShoppingListConfigs
import com.dranero.android.shoppinglist.data.models.network.ShoppingListProductForm
import com.dranero.android.shoppinglist.data.models.product.ProductList
import kotlinx.coroutines.flow.Flow

interface ShoppingListRepository {
    suspend fun getShoppingListProducts(): Flow<ProductList>
    suspend fun updateShoppingListElement(id: String, type: String) : Flow<Unit>
    suspend fun updateShoppingListProducts(list: List<ShoppingListProductForm>) : Flow<Unit>
    /**
     * This call is synchronous, unlike the suspend, flow-returning members.
     */
    fun getRemoteConfigFlags() : ShoppingListConfigs
}
