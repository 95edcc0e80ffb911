/*
 * Declares the contract for the server-side cart, holding its latest MultiCartResponse in a
 * StateFlow alongside suspend calls that change, price or summarise it and Flows that stream its
 * items.
 */
package com.dranero.android.beesdatasource.datasource.cart.repository

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.MultiCartResponse
import com.dranero.android.beesdatasource.datasource.cart.model.Overview
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface RemoteCartRepository {
    /**
     * A StateFlow always holds a value, so readers get the last response without suspending.
     */
    val remoteCart: StateFlow<MultiCartResponse>
    suspend fun emitCartRemote(): MultiCartResponse
    suspend fun deleteCartRemote(cartId: String)
    suspend fun upsertRemote(items: List<CartItem>): MultiCartResponse
    /**
     * The result is nullable, so callers must handle a missing Pricing.
     */
    suspend fun pricingSimulationRemote(cartId: String, params: CartRequestBody, headers: Map<String, String>): Pricing?
    suspend fun fetchOverviewRemote(): Overview?
    fun getFilterItemsRemote(filter: (CartItem) -> Boolean = { true }): Flow<List<CartItem>>
    suspend fun removeByIdAllAnalyticsDataRemote(itemIds: List<String>)
    /**
     * Unlike getFilterItemsRemote, takes no filter argument.
     */
    fun fetchCartItemWithAnalytics(): Flow<List<CartItem>>
}
