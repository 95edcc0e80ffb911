/*
 * Bridges deals products and the cart repository: writes turn each DealsProduct into a cart item,
 * and reads filter cart items by product type and turn them back into DealsProduct. Each DealsType
 * carries the ProductType that the repository uses to filter and delete. Writes that report a cart
 * return the id of the first cart in the repository result.
 */
package com.dranero.android.beesdatasource.datasource.cart.integration

import com.dranero.android.beesdatasource.datasource.cart.toCartItem
import com.dranero.android.beesdatasource.datasource.cart.toDealsProduct
import com.dranero.android.beesdatasource.datasource.cart.log.CartLogger
import com.dranero.android.beesdatasource.datasource.cart.model.DealsProduct
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CartDealsServiceImpl(
    private val logger: CartLogger,
    private val cartRepository: CartRepository
) : CartDealsService {

    override fun fetchDealsProducts(dealsTypes: List<CartDealsService.DealsType>): Flow<List<DealsProduct>> {
        logger.debugMethodCall(TAG, "fetchDealsProducts", "Provided types: ${dealsTypes.map { it.name }}.")
        // The debug log above runs once when the flow is built, while this conversion runs again
        // on every list the repository flow emits.
        return cartRepository.getCartItemsByType(dealsTypes.map { it.productType }).map {
            it.map { cartItem ->
                cartItem.toDealsProduct()
            }
        }
    }

    override suspend fun insertOrUpdate(dealsProduct: DealsProduct): String {
        logger.debugMethodCall(TAG, "insertOrUpdate")
        val data = dealsProduct.toCartItem()
        // Yields an empty string when insert returns null or a result with no carts.
        return cartRepository.insert(data)?.carts?.firstOrNull()?.id ?: ""
    }

    override suspend fun insertOrUpdateAll(dealsProducts: List<DealsProduct>) {
        logger.debugMethodCall(TAG, "insertOrUpdateAll")
        val data = dealsProducts.map { dealsProduct ->
            dealsProduct.toCartItem()
        }
        cartRepository.insertAll(data)
    }

    override suspend fun removeDealsProduct(id: String, type: CartDealsService.DealsType): String {
        logger.debugMethodCall(TAG, "removeDealsProduct", "Provided id: $id.")
        // As in insertOrUpdate, falls back to an empty string when no cart id comes back; callers
        // that omit type get REGULAR from the interface default.
        return cartRepository.delete(id, type.productType)?.carts?.firstOrNull()?.id ?: ""
    }
    companion object {
        @Deprecated("TagConstants.CART_LOGS")
        private const val TAG = "CartDealsServiceImpl"
    }
}
