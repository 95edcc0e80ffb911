/*
 * Passes a pricing request unchanged to the persistent cart service's POST, so the caller's url
 * must already be the full pricing address.
 */
package com.dranero.android.beesdatasource.datasource.cart.provider.remote

import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody

class CartRemoteProviderImpl(private val service: PersistentCartService) : CartRemoteProvider {

    override suspend fun getCartPricing(params: CartRequestBody, url: String, headers: HashMap<String, String>): Pricing =
        service.getSingleCartPricing(url, params, headers)
}
