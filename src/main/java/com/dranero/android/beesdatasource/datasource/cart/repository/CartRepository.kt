/*
 * Declares the cart operations: reads return flows that keep emitting, writes return the service's
 * answer as MultiCartResponse?, and empties are separate entities read and written directly.
 */
package com.dranero.android.beesdatasource.datasource.cart.repository

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartEmptiesItemEntity
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.MultiCartResponse
import com.dranero.android.beesdatasource.datasource.cart.model.Overview
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.model.firebaseremoteconfig.CartConfigs
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import kotlinx.coroutines.flow.Flow

/**
 * The current account's cart: its lines are kept by the cart service; empties and the lines'
 * analytics data are kept on the device.
 */
interface CartRepository {
    fun fetchCartItems(): Flow<List<CartItem>>
    fun fetchCartItemsWithAnalytics(): Flow<List<CartItem>>
    /**
     * The sum of the lines' quantities; in CartRepositoryImpl, lines of 2 and 3 give 5.
     */
    fun fetchTotalQuantity(): Flow<Int>
    fun getCartItemsByType(types: List<ProductType>): Flow<List<CartItem>>
    fun getCartItemsById(ids: List<String>): Flow<List<CartItem>>
    /**
     * The nullable result lets an implementation give no answer; CartRepositoryImpl's methods
     * declare a non-null one.
     */
    suspend fun insert(item: CartItem): MultiCartResponse?
    suspend fun insertAll(cartItems: List<CartItem>, typesToRemove: List<ProductType>? = null): MultiCartResponse?
    suspend fun update(cartItem: CartItem): MultiCartResponse?
    suspend fun delete(productId: String, type: ProductType = ProductType.REGULAR): MultiCartResponse?
    suspend fun deleteAll(cartId: String? = null)
    suspend fun deleteFromCartItemWithAnalyticsById(itemIds: List<String>)
    /**
     * CartRepositoryImpl also uses this fetch to find the cart ids that deleteAll removes.
     */
    suspend fun fetchMultipleCarts(): MultiCartResponse?
    suspend fun fetchCartOverview(): Overview?
    suspend fun fetchPricing(cartId: String, params: CartRequestBody, headers: Map<String, String>): Pricing?
    suspend fun fetchCartEmpties(): List<CartEmptiesItemEntity>
    /**
     * Null when no empties entity has that id.
     */
    suspend fun fetchCartEmptiesById(id: String): CartEmptiesItemEntity?
    suspend fun insertOrUpdateEmpties(cartEmptiesItemEntity: CartEmptiesItemEntity)
    suspend fun removeAllEmpties()
    /**
     * Non-suspending, unlike the other one-shot calls; CartRepositoryImpl reads it from the cart
     * remote-config provider.
     */
    fun getRemoteConfigs(): CartConfigs
}
