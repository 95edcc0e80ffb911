/*
 * Implements the service by calling the Retrofit API inside flow builders, so no request runs
 * until the returned flow is collected, and each collection sends it again. The read path maps the
 * DTO through ProductListMapper before emitting it once, while the write paths wrap their
 * arguments in form objects and emit the Unit the API returns. API exceptions are not caught here
 * and reach the collector.
 */
package com.dranero.android.shoppinglist.data.network

import com.dranero.android.shoppinglist.data.mappers.ProductListMapper
import com.dranero.android.shoppinglist.data.models.network.ShoppingListElementForm
import com.dranero.android.shoppinglist.data.models.network.ShoppingListForm
import com.dranero.android.shoppinglist.data.models.network.ShoppingListProductForm
import com.dranero.android.shoppinglist.data.models.product.ProductList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ShoppingListServiceImpl(
    private val api: ShoppingListAPI,
    private val productListMapper: ProductListMapper
) : ShoppingListService {

    override suspend fun getShoppingListProducts(
        url: String,
        accountId: String,
        storeId: String,
        deliveryDate: String
    ): Flow<ProductList> = flow {
        emit(
            productListMapper.toDomain(
                api.getShoppingListProducts(url, accountId, storeId, deliveryDate)
            )
        )
    }

    override suspend fun updateShoppingListElement(
        url: String,
        accountId: String,
        id: String,
        storeId: String,
        type: String,
    ): Flow<Unit> = flow {
        // Arguments are positional and follow the ShoppingListElementForm constructor order:
        // accountId, id, storeId, type.
        val result = api.updateShoppingListElement(
            url, ShoppingListElementForm(accountId, id, storeId, type)
        )
        emit(result)
    }

    override suspend fun updateShoppingListProducts(
        url: String,
        accountId: String,
        list: List<ShoppingListProductForm>,
        storeId: String
    ): Flow<Unit> = flow {
        emit(
            api.updateShoppingListProducts(
                url,
                ShoppingListForm(accountId, list, storeId)
            )
        )
    }
}
