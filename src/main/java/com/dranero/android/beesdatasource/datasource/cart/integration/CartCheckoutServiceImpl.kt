/*
 * Forwards checkout calls to CartRepository, dropping null inputs and converting between
 * cart-empties entities and EmptiesItem models. Repository flows are read once into a list, so
 * callers get a snapshot rather than a stream. The empties methods also log each call through
 * CartLogger under TAG.
 */
package com.dranero.android.beesdatasource.datasource.cart.integration

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartEmptiesItemEntity
import com.dranero.android.beesdatasource.datasource.cart.toEmptiesItem
import com.dranero.android.beesdatasource.datasource.cart.log.CartLogger
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.EmptiesItem
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository

import java.util.HashMap

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single

class CartCheckoutServiceImpl(
    private val logger: CartLogger,
    private val cartRepository: CartRepository
) : CartCheckoutService {

    /**
     * Takes only the first emitted list and then stops collecting, so cart changes emitted later
     * are not seen by this call.
     */
    override suspend fun fetchCartItems(): List<CartItem> {
        return cartRepository.fetchCartItems().first()
    }

    /**
     * single() requires the flow to emit exactly one value; a null emission becomes an empty list.
     */
    override suspend fun getCartItemsWithAnalytics(): List<CartItem> {
        return cartRepository.fetchCartItemsWithAnalytics().single() ?: emptyList()
    }

    /**
     * Null ids are dropped before deletion, e.g. ["a", null, "b"] deletes only "a" and "b"; an
     * all-null list passes an empty list.
     */
    override suspend fun clearCartItemsWithAnalytics(itemIds: List<String?>) {
        cartRepository.deleteFromCartItemWithAnalyticsById(itemIds.filterNotNull())
    }

    override suspend fun fetchCartEmptiesItem(): List<EmptiesItem> {
        logger.debugMethodCall(TAG, "fetchCartEmptiesItem")
        return cartRepository.fetchCartEmpties().map {
            it.toEmptiesItem()
        }
    }

    override suspend fun insertAll(data: List<EmptiesItem?>) {
        logger.debugMethodCall(TAG, "insertAll")
        // Nulls are skipped and each remaining item is copied field by field into an entity, then
        // written with one repository call per entity, so [a, null, b] makes two
        // insertOrUpdateEmpties calls and an empty list makes none.
        data.filterNotNull().map { emptiesItem ->
            CartEmptiesItemEntity(
                id = emptiesItem.id,
                name = emptiesItem.name,
                minimumQuantity = emptiesItem.minimumQuantity,
                maximumQuantity = emptiesItem.maximumQuantity,
                quantity = emptiesItem.quantity
            )
        }.forEach {
            cartRepository.insertOrUpdateEmpties(it)
        }
    }

    override suspend fun fetchPricing(
        cartId: String,
        shoppingCartRequest: CartRequestBody,
        headers: HashMap<String, String>
    ): Pricing? {
        // The repository's Pricing, including null, is returned unchanged.
        return cartRepository.fetchPricing(cartId, shoppingCartRequest, headers)
    }

    override suspend fun removeEmpties() {
        logger.debugMethodCall(TAG, "removeEmpties")
        cartRepository.removeAllEmpties()
    }

    companion object {
        @Deprecated("TagConstants.CART_LOGS")
        private const val TAG = "CartCheckoutService"
    }
}
