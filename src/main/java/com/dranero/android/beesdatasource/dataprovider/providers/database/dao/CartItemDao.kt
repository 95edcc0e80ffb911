/*
 * Room access for cart_items: Flow reads re-emit as the table changes, one-shot reads fetch items
 * by id, and writes insert, replace or update rows, while every delete is limited to one
 * seller_id.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import kotlinx.coroutines.flow.Flow

@Dao
interface CartItemDao {

    // Query operations

    @Query("SELECT * FROM cart_items")
    fun selectAll(): Flow<List<CartItem>>

    /**
     * COALESCE turns the SUM over an empty table, which is NULL, into 0, so the flow emits 0
     * rather than null.
     */
    @Query("SELECT COALESCE(SUM(quantity), 0) FROM cart_items")
    fun getTotalQuantity(): Flow<Int>

    @Transaction
    @Query("SELECT * FROM cart_items LEFT JOIN cart_combo ON cart_items.id_combo = cart_combo.id WHERE itemType IN (:types) ")
    fun selectComboByType(types: List<ProductType>): Flow<List<CartItem>>

    @Transaction
    @Query("SELECT * FROM cart_items WHERE cart_items.id IN (:ids)")
    suspend fun selectById(ids: List<String>): List<CartItem>

    // Insert, update and delete operations

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cartItem: CartItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(cartItems: List<CartItem>)

    /**
     * Returns the number of rows changed, so 0 means no stored row had this item's primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(cartItem: CartItem): Int

    @Query("DELETE FROM cart_items WHERE id = :id AND seller_id = :accountId")
    suspend fun delete(id: String, accountId: String)

    @Query("DELETE FROM cart_items WHERE seller_id = :accountId AND cartId = :cartId")
    suspend fun deleteAll(accountId: String, cartId: String)

    @Query("DELETE FROM cart_items WHERE seller_id = :accountId AND itemType IN (:types)")
    suspend fun deleteByType(types: List<ProductType>, accountId: String)
}
