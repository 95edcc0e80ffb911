/*
 * Defines reads as flows or one-shot suspend calls, and writes as suspend calls. Each write takes
 * the account, and inserts and the bulk delete also take the cart that the lines belong to.
 */
package com.dranero.android.beesdatasource.datasource.cart.provider.database

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import kotlinx.coroutines.flow.Flow

/**
 * Cart lines kept in the app database with their analytics data, by account and cart.
 */
interface CartItemDatabaseProvider {
    fun selectAll(): Flow<List<CartItem>>
    fun selectByType(types: List<ProductType>): Flow<List<CartItem>>
    suspend fun selectById(ids: List<String>): List<CartItem>
    fun getTotalQuantity(): Flow<Int>
    suspend fun insert(cartItem: CartItem, accountId: String, cartId: String)
    suspend fun insertAll(cartItems: List<CartItem>, accountId: String, cartId: String)
    /**
     * Update and delete take only the account, not a cart id.
     */
    suspend fun update(cartItem: CartItem, accountId: String)
    suspend fun delete(id: String, accountId: String)
    suspend fun deleteAll(accountId: String, cartId: String)
    suspend fun deleteByType(types: List<ProductType>, accountId: String)
}
