/*
 * Implements the algo-selling service on top of CartRepository, converting with toCartItem on the
 * way in and toAlgoSellingProduct on the way out. Reads filter by type and return a Flow that
 * remaps each emitted list. Each call first logs through CartLogger and then hands off to the
 * repository.
 */
package com.dranero.android.beesdatasource.datasource.cart.integration

import com.dranero.android.beesdatasource.datasource.cart.log.CartLogger
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.cart.toAlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.cart.toCartItem
import kotlinx.coroutines.flow.map

internal class CartAlgoSellingServiceImpl(
    private val logger: CartLogger,
    private val cartRepository: CartRepository
) : CartAlgoSellingService {
    override fun fetchAlgoSellingProducts(algoSellingTypes: List<CartAlgoSellingService.AlgoSellingType>) =
        run {
            logger.debugMethodCall(TAG, "fetchAlgoSellingProducts", "Provided types: ${algoSellingTypes.map { it.name }}.")
            // Each AlgoSellingType becomes its ProductType for the repository query. Every emitted
            // list of cart items is converted item by item, so an empty list stays empty.
            cartRepository.getCartItemsByType(algoSellingTypes.map { it.productType })
                .map { cartItems ->
                    cartItems.map { it.toAlgoSellingProduct() }
                }
        }

    override suspend fun insertOrUpdateAlgoSellingProducts(product: AlgoSellingProduct): String? = run {
        logger.debugMethodCall(TAG, "insertOrUpdateAlgoSellingProducts")
        // Returns the id of the first cart in the insert result, or null if the result, its carts
        // or its first entry is missing.
        cartRepository.insert(product.toCartItem())?.carts?.firstOrNull()?.id
    }

    override suspend fun insertOrUpdateAlgoSellingProductsAll(products: List<AlgoSellingProduct>): String? = run {
        logger.debugMethodCall(TAG, "insertOrUpdateAlgoSellingProductsAll")
        // All products go into one insertAll call, but only the first cart's id comes back, with
        // the same null cases as the single insert.
        cartRepository.insertAll(products.map { it.toCartItem() })?.carts?.firstOrNull()?.id
    }

    override suspend fun removeAlgoSellingProducts(productId: String) {
        logger.debugMethodCall(TAG, "removeAlgoSellingProducts", "Provided id: $productId.")
        cartRepository.delete(productId)
    }

    private companion object {
        const val TAG = "CartAlgoSellingServiceImpl"
    }
}
