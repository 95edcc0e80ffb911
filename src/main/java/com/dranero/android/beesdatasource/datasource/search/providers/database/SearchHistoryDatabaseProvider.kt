/*
 * Declares a search-history store: a Flow emitting the entry list, plus suspend calls to add a
 * typed term, delete or retime an entry by id, and prune by timestamp.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.database

import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import kotlinx.coroutines.flow.Flow

interface SearchHistoryDatabaseProvider {

    fun getAllSearchHistory() : Flow<List<SearchHistory>>

    suspend fun insert(typedTerm: String)

    suspend fun delete(id: Int)

    suspend fun updateTimestamp(id: Int, timestamp: Long)

    suspend fun deleteOldRecords(timestamp: Long)

}
