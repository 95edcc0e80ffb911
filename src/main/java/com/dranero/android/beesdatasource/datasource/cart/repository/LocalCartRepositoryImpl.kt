/*
 * Keeps cart items in a local database through CartItemDatabaseProvider and cart empties through
 * CartEmptiesItemDatabaseProvider, whose whole interface the class also exposes by delegation.
 * insert and delete also publish the affected item or product id on two MutableStateFlows, which
 * getInsertNotification and getDeleteNotification expose read-only, so observers only ever see the
 * latest change. fetchPricing reads the endpoint from remote config, asks the remote provider for
 * pricing, then deletes one local item the response no longer lists.
 */
package com.dranero.android.beesdatasource.datasource.cart.repository

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartEmptiesItemEntity
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.beesdatasource.datasource.cart.provider.config.CartFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.cart.provider.database.CartEmptiesItemDatabaseProvider
import com.dranero.android.beesdatasource.datasource.cart.provider.database.CartItemDatabaseProvider
import com.dranero.android.beesdatasource.datasource.cart.provider.remote.CartRemoteProvider
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

/**
 * Both channels are supplied by the caller. Because they are StateFlows, inserting an equal
 * CartItem again or deleting the same id twice does not notify collectors a second time.
 */
internal class LocalCartRepositoryImpl(private val cartItemDatabaseProvider: CartItemDatabaseProvider,
                                       private val cartEmptiesItemDatabaseProvider: CartEmptiesItemDatabaseProvider,
                                       private val cartFirebaseProvider: CartFirebaseRemoteConfigProvider,
                                       private val cartRemoteProvider: CartRemoteProvider,
                                       private val channelInsert: MutableStateFlow<CartItem?>,
                                       private val channelDelete: MutableStateFlow<String?>) :
    LocalCartRepository, CartEmptiesItemDatabaseProvider by cartEmptiesItemDatabaseProvider {

    override suspend fun insert(cartItem: CartItem) {
        cartItemDatabaseProvider.insert(cartItem, "", "")
        // Set only after the database write returns, so a collector reacting to it can already
        // read the new row.
        channelInsert.value = cartItem
    }

    /**
     * With null typesToRemove nothing is deleted first; otherwise all rows of those types are
     * cleared before the new list is written. Neither this nor update publishes a notification.
     */
    override suspend fun insertAll(cartItems: List<CartItem>, typesToRemove: List<ProductType>?) {
        if (typesToRemove != null) {
            cartItemDatabaseProvider.deleteByType(typesToRemove, "")
        }
        cartItemDatabaseProvider.insertAll(cartItems, "", "")
    }

    override suspend fun update(cartItem: CartItem) {
        cartItemDatabaseProvider.update(cartItem, "")
    }

    override suspend fun delete(productId: String) {
        cartItemDatabaseProvider.delete(productId, "")
        channelDelete.value = productId
    }

    override suspend fun fetch(): List<CartEmptiesItemEntity> {
        return cartEmptiesItemDatabaseProvider.fetch()
    }

    override fun fetchCartItems(): Flow<List<CartItem>> =
        cartItemDatabaseProvider.selectAll()

    override fun getCartItemsByType(productTypes: List<ProductType>) =
        cartItemDatabaseProvider.selectByType(productTypes)

    /**
     * Unlike the other reads, this emits one snapshot and completes, so later database changes are
     * not seen by its collectors.
     */
    override fun getCartItemsById(cartItemsId: List<String>): Flow<List<CartItem>> = flow {
        emit(cartItemDatabaseProvider.selectById(cartItemsId))
    }

    override fun localTotalQuantity(): Flow<Int> =
        cartItemDatabaseProvider.getTotalQuantity()

    /**
     * Clears both items and empties, but emits nothing on channelDelete.
     */
    override suspend fun deleteAll() {
        cartItemDatabaseProvider.deleteAll("", "")
        cartEmptiesItemDatabaseProvider.removeAll()
    }

    override suspend fun fetchPricing(params: CartRequestBody, headers: HashMap<String, String>): Pricing {
        val url = cartFirebaseProvider.getEndpoints().postCart.v2

        return cartRemoteProvider.getCartPricing(
            params /* = com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody */,
            url /* = kotlin.String */,
            headers /* = java.util.HashMap<kotlin.String, kotlin.String> */
        ).also {
            val itemIds = it.itemIds
            // Removes the first local item the pricing response no longer contains
            if (params.items != null && params.items!!.size != itemIds.size) {
                // Example: request items A, B, C and a response listing A and C give sizes 3 and
                // 2, so B is found and removed through delete, which also publishes B on
                // channelDelete. The Pricing is returned unchanged either way.
                params.items!!.find { itemId -> !itemIds.contains(itemId.id) }?.let { product ->
                    delete(product.id)
                }
            }
        }
    }

    override fun getInsertNotification(): Flow<CartItem?> {
        // The read-only view hands each new collector the current value at once, starting with
        // whatever the caller created the channel with.
        return channelInsert.asStateFlow()
    }

    override fun getDeleteNotification(): Flow<String?> {
        return channelDelete.asStateFlow()
    }
}
