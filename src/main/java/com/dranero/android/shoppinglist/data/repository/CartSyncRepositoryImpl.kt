/*
 * Reconciles shopping-list products with the cart contents from CartAlgoSellingService. It changes
 * the given ProductList in place and emits it once, first resetting each product to its suggested
 * quantity and then overwriting it from a matching cart entry.
 */
package com.dranero.android.shoppinglist.data.repository

import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.shoppinglist.data.models.product.ProductList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal class CartSyncRepositoryImpl(
    private val cartAlgoSellingService: CartAlgoSellingService,
) : CartSyncRepository {


    override fun syncShoppingListProducts(
        products: ProductList,
        dispatcher: CoroutineDispatcher,
    ): Flow<ProductList> = flow {
        runCatching {
            // Only the first cart emission is read, and an exception while fetching sends control
            // to onFailure.
            cartAlgoSellingService.fetchAlgoSellingProducts().first()
        }.onSuccess {
            products.list.forEach { product ->
                product.addedToCart = false
                product.cartQuantity = 0
                product.currentQuantity = product.suggestedQuantity
                // Matching uses platformId against the cart item id. For example,
                // suggestedQuantity 4 with a cart quantity of 2 gives true, 2, 2, and with no
                // match it gives false, 0, 4.
                val filteredSellingProducts = it.find { item -> product.platformId == item.id }
                if (filteredSellingProducts != null) {
                    product.addedToCart = true
                    product.cartQuantity = filteredSellingProducts.quantity
                    product.currentQuantity = filteredSellingProducts.quantity
                }
            }
            emit(products)
        }.onFailure {
            // The list is emitted untouched, since changes happen only in onSuccess.
            emit(products)
        }
    }
}
