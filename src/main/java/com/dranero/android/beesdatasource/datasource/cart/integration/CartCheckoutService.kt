/*
 * Declares checkout-side cart operations. These fetch pricing for a cart id from a request body
 * and headers, read and clear cart items, and read, insert and remove empties items.
 */
package com.dranero.android.beesdatasource.datasource.cart.integration

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.EmptiesItem
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import java.util.HashMap

interface CartCheckoutService {
    /**
     * Headers are typed as a java.util.HashMap rather than Map, so callers must pass that concrete
     * mutable type.
     */
    suspend fun fetchPricing(
        cartId: String,
        shoppingCartRequest: CartRequestBody,
        headers: HashMap<String, String>
    ): Pricing?

    suspend fun getCartItemsWithAnalytics(): List<CartItem>
    suspend fun fetchCartItems(): List<CartItem>
    /**
     * The id list allows null entries, so implementations have to accept them.
     */
    suspend fun clearCartItemsWithAnalytics(itemIds: List<String?>)

    suspend fun fetchCartEmptiesItem(): List<EmptiesItem>
    /**
     * The list allows null elements, so implementations have to handle them.
     */
    suspend fun insertAll(data: List<EmptiesItem?>)

    suspend fun removeEmpties()
}
