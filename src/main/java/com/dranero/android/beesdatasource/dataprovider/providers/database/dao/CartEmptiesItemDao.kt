/*
 * Room access for the cart_empties table: select one row by id or all rows, write a row that
 * replaces any stored row with the same id, and clear the table.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartEmptiesItemEntity

@Dao
interface CartEmptiesItemDao {

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM cart_empties WHERE id = :id")
    suspend fun select(id: String): CartEmptiesItemEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(cartEmptiesItemEntity: CartEmptiesItemEntity)

    @Query("SELECT * FROM cart_empties")
    suspend fun selectAll(): List<CartEmptiesItemEntity>

    @Query("DELETE FROM cart_empties")
    suspend fun deleteAll()
}
