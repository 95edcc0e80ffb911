/*
 * Room data access for the account table, called from coroutines: reads fetch every row or one row
 * by id, and writes insert, update or delete rows one at a time, as lists, or all at once.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.AccountEntity

@Dao
interface AccountDao {

    @Query("SELECT * FROM account")
    suspend fun getAll(): List<AccountEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM account WHERE id = :accountId LIMIT 1")
    suspend fun findByAccountId(accountId: String): AccountEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(account: AccountEntity)

    /**
     * REPLACE makes an entry whose primary key is already stored overwrite that row rather than
     * fail the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(accounts: List<AccountEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(account: AccountEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateList(accounts: List<AccountEntity>)

    @Delete
    suspend fun delete(account: AccountEntity)

    @Query("DELETE FROM account")
    suspend fun deleteAll()
}
