/*
 * Serves the id-based calls, delete and timestamp update, by forwarding them straight to the
 * database's search history DAO, and leaves listing, inserting and pruning to subclasses.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.database

import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import kotlinx.coroutines.flow.Flow

abstract class SearchHistoryDatabaseProviderAbstract(
    private val database: AppDatabase
) : SearchHistoryDatabaseProvider {

    abstract override fun getAllSearchHistory(): Flow<List<SearchHistory>>

    abstract override suspend fun insert(typedTerm: String)

    /**
     * Only the id is passed, so no vendor filter applies here, unlike the vendor-scoped calls a
     * subclass may make.
     */
    override suspend fun delete(id: Int) {
        database.searchHistoryDao().delete(id)
    }

    override suspend fun updateTimestamp(id: Int, timestamp: Long) {
        database.searchHistoryDao().updateTimestamp(id, timestamp)
    }

    abstract override suspend fun deleteOldRecords(timestamp: Long)

}
