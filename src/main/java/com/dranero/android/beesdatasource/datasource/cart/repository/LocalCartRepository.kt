package com.dranero.android.beesdatasource.datasource.cart.repository

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import kotlinx.coroutines.flow.Flow

/**
 * The cart kept on the device (Room), with its empties; its pricing asks the cart service and
 * drops a line the service no longer prices. Inserts and deletes are also announced as flows.
 */
interface LocalCartRepository {
    suspend fun insert(cartItem: CartItem)
    suspend fun insertAll(cartItems: List<CartItem>, typesToRemove: List<ProductType>?)
    suspend fun update(cartItem: CartItem)
    suspend fun delete(productId: String)
    fun fetchCartItems(): Flow<List<CartItem>>
    fun getCartItemsByType(productTypes: List<ProductType>): Flow<List<CartItem>>
    fun getCartItemsById(cartItemsId: List<String>): Flow<List<CartItem>>
    fun localTotalQuantity(): Flow<Int>
    suspend fun deleteAll()
    suspend fun fetchPricing(params: CartRequestBody, headers: HashMap<String, String>): Pricing
    fun getInsertNotification(): Flow<CartItem?>
    fun getDeleteNotification(): Flow<String?>
}
