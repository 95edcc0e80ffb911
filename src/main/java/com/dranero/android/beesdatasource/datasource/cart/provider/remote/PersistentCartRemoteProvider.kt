/*
 * Declares the persistent cart calls; PersistentCartRemoteProviderImpl builds each URL from remote
 * config and the ids given.
 */
package com.dranero.android.beesdatasource.datasource.cart.provider.remote

import com.dranero.android.beesdatasource.datasource.cart.model.MultiCartResponse
import com.dranero.android.beesdatasource.datasource.cart.model.Overview
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.datasource.cart.remote.CartUpsertRequestBody

interface PersistentCartRemoteProvider {
    suspend fun upsertCart(cartUpsert: List<CartUpsertRequestBody>): MultiCartResponse
    suspend fun getMultipleCarts(accountId: String): MultiCartResponse
    /**
     * The implementation returns normally only on a success status and throws HttpException
     * otherwise.
     */
    suspend fun deleteSingleCart(cartId: String)
    /**
     * cartId becomes a path segment, not part of the body.
     */
    suspend fun getSingleCartPricing(cartId: String, params: CartRequestBody, headers: Map<String, String>): Pricing
    suspend fun getCartOverview(accountId: String): Overview
}
