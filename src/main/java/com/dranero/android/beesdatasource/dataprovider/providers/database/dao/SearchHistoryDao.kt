/*
 * Room access for search_history: reads stream rows newest first, either all rows or one vendor's,
 * and writes add rows, move a row's timestamp, or delete rows by id or by age for a vendor or a
 * store.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.SearchHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao {

    // Queries
    @Query("SELECT * FROM search_history ORDER BY timestamp DESC")
    fun getAllRecentSearches(): Flow<List<SearchHistory>>

    @Query("SELECT * FROM search_history WHERE vendorId = :vendorId ORDER BY timestamp DESC")
    fun getAllByVendorId(vendorId: String): Flow<List<SearchHistory>>
    // Insert operations
    @Insert
    suspend fun insert(searchHistory: SearchHistory)
    // Update and delete operations
    @Query("UPDATE search_history SET timestamp = :timestamp WHERE id = :id")
    suspend fun updateTimestamp(id: Int, timestamp: Long)

    /**
     * Removes only this vendor's rows whose timestamp is strictly earlier than the cutoff, so a
     * row stamped exactly at the cutoff stays.
     */
    @Query("DELETE FROM search_history WHERE vendorId = :vendorId AND timestamp < :timestamp")
    suspend fun deleteOldRecordsByVendorId(vendorId: String, timestamp: Long)

    @Query("DELETE FROM search_history WHERE storeId = :storeId AND timestamp < :timestamp")
    suspend fun deleteOldRecordsByStoreId(storeId: String, timestamp: Long)

    @Query("DELETE FROM search_history WHERE id = :id")
    suspend fun delete(id: Int)

}
