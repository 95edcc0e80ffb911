package com.dranero.android.shoppinglist.data.repository

import com.dranero.android.shoppinglist.data.models.product.ProductList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

interface CartSyncRepository {
    /**
     * Emits the given products with their cart state applied.
     */
    fun syncShoppingListProducts(
        products: ProductList,
        dispatcher: CoroutineDispatcher
    ): Flow<ProductList>
}
