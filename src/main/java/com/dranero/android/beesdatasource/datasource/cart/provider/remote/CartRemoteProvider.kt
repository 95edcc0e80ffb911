package com.dranero.android.beesdatasource.datasource.cart.provider.remote

import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody

/**
 * Prices the lines of a request at a cart-service URL.
 */
interface CartRemoteProvider {
    suspend fun getCartPricing(params: CartRequestBody, url: String, headers: HashMap<String, String>): Pricing
}
