/*
 * Declares the network contract for the shopping list: each call takes the leading URL path and
 * returns a Flow, and reads give the domain ProductList rather than the DTO.
 */
package com.dranero.android.shoppinglist.data.network

import com.dranero.android.shoppinglist.data.models.network.ShoppingListProductForm
import com.dranero.android.shoppinglist.data.models.product.ProductList
import kotlinx.coroutines.flow.Flow

interface ShoppingListService {
    suspend fun getShoppingListProducts(
        url: String,
        accountId: String,
        storeId: String,
        deliveryDate: String
    ): Flow<ProductList>

    /**
     * The implementation packs accountId, id, storeId and type into one request body.
     */
    suspend fun updateShoppingListElement(
        url: String,
        accountId: String,
        id: String,
        storeId: String,
        type: String
    ): Flow<Unit>

    suspend fun updateShoppingListProducts(
        url: String,
        accountId: String,
        list: List<ShoppingListProductForm>,
        storeId: String
    ): Flow<Unit>
}
