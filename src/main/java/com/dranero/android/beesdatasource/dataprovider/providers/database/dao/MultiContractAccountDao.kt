/*
 * Room access for the multi_account table, used from coroutines: reads fetch all rows or one by
 * id, and writes insert or update single rows and lists, delete one row, or clear the table.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.MultiContractAccountEntity

@Dao
interface MultiContractAccountDao {

    /**
     * Returns null when no row matches, and LIMIT 1 caps the result at one row.
     */
    @Query("SELECT * FROM multi_account WHERE id = :accountId LIMIT 1")
    suspend fun findByAccountId(accountId: String): MultiContractAccountEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(account: MultiContractAccountEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(accounts: List<MultiContractAccountEntity>)

    /**
     * REPLACE lets an update that clashes with another row's unique key overwrite that row rather
     * than abort.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(account: MultiContractAccountEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateList(accounts: List<MultiContractAccountEntity>)

    @Query("SELECT * FROM multi_account")
    suspend fun getAll(): List<MultiContractAccountEntity>

    @Delete
    suspend fun delete(account: MultiContractAccountEntity)

    @Query("DELETE FROM multi_account")
    suspend fun deleteAll()
}
