/*
 * Room access for the user table: one-shot and observing reads of every row, a lookup by id that
 * yields null when absent, and writes that insert, update or delete single rows or lists, or clear
 * the table.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Query("SELECT * FROM user")
    suspend fun getAll(): List<UserEntity>

    /**
     * Emits again whenever the user table changes.
     */
    @Query("SELECT * FROM user")
    fun observeAll(): Flow<List<UserEntity>>

    @Query("SELECT * FROM user WHERE id = :userId LIMIT 1")
    suspend fun findByUserId(userId: String): UserEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: UserEntity)

    /**
     * With REPLACE, any entry whose primary key is already stored overwrites that row instead of
     * failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(users: List<UserEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(user: UserEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateList(users: List<UserEntity>)

    @Delete
    suspend fun delete(users: UserEntity)

    @Query("DELETE FROM user")
    suspend fun deleteAll()
}
