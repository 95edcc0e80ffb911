/*
 * Builds each cart URL from the remote-config persistent-cart base and hands it, with the body or
 * query, to PersistentCartService. The base is read again on every call, so a config change takes
 * effect on the next request.
 */
package com.dranero.android.beesdatasource.datasource.cart.provider.remote

import com.dranero.android.beesdatasource.datasource.cart.model.MultiCartResponse
import com.dranero.android.beesdatasource.datasource.cart.model.Overview
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.provider.config.CartFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.datasource.cart.remote.CartUpsertRequestBody
import retrofit2.HttpException

/**
 * Calls the cart service at the persistent-cart endpoint of remote config; an HTTP error is thrown
 * as [HttpException].
 */
class PersistentCartRemoteProviderImpl(
    private val service: PersistentCartService,
    private val cartFirebaseProvider: CartFirebaseRemoteConfigProvider
) : PersistentCartRemoteProvider {

    /**
     * Trailing slashes are cut so that appending "/id" gives one slash: a base of "…/carts/" and
     * id "c1" yield "…/carts/c1".
     */
    private val endpoint: String get() = cartFirebaseProvider.getEndpoints().persistentCart.trimEnd('/')

    override suspend fun upsertCart(cartUpsert: List<CartUpsertRequestBody>): MultiCartResponse =
        service.upsertCart(endpoint, cartUpsert)

    override suspend fun getMultipleCarts(accountId: String): MultiCartResponse =
        service.getMultipleCarts(endpoint, accountId)

    override suspend fun deleteSingleCart(cartId: String) {
        val response = service.deleteSingleCart("$endpoint/$cartId")
        // DELETE returns a raw Response, which Retrofit does not throw for, so this check makes a
        // failed delete throw as the other calls do.
        if (!response.isSuccessful) throw HttpException(response)
    }

    override suspend fun getSingleCartPricing(cartId: String, params: CartRequestBody, headers: Map<String, String>): Pricing =
        service.getSingleCartPricing("$endpoint/$cartId/pricing", params, headers)

    /**
     * The overview path is the base plus "/overview", with the account as a query parameter.
     */
    override suspend fun getCartOverview(accountId: String): Overview =
        service.getCartOverview("$endpoint/overview", accountId)
}
