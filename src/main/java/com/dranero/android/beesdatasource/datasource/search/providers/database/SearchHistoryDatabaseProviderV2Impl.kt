/*
 * Saves and reads search history for the user's current store. Writes and cleanups first work out
 * the store id from the user repository and then call the database's search history DAO. Reads
 * turn the DAO's stream of entities into domain objects and keep only the current store's entries.
 * Two mappers handle the conversion in each direction.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.database

import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchHistoryDatabaseEntityMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchHistoryMapper
import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import java.util.Date

/**
 * The same database is passed to the abstract base class, so this class and its parent share one
 * database.
 */
internal class SearchHistoryDatabaseProviderV2Impl(
    private val database: AppDatabase,
    private val searchHistoryMapper: SearchHistoryMapper,
    private val userRepository: UserRepository,
    private val searchHistoryDatabaseEntityMapper: SearchHistoryDatabaseEntityMapper
) : SearchHistoryDatabaseProviderAbstract(database) {

    // Falls back to the user's current account when none is given; empty when no store id is known.
    private suspend fun getCurrentStoreId(multiContractAccount: MultiContractAccount? = null): String {
        // first() takes only the value at the moment of the call and suspends until the repository
        // emits once; later account changes do not affect this call.
        val account = multiContractAccount ?: userRepository.getCurrentMultiContractAccount().first()
        var storeIdForQuery = ""
        account?.storeInfo?.currentStore?.id?.let {
            storeIdForQuery = it
        }
        return storeIdForQuery
    }

    /**
     * The store id is worked out once before the DAO call; with no known store the DAO receives an
     * empty id.
     */
    override suspend fun deleteOldRecords(timestamp: Long) {
        val storeIdForQuery = getCurrentStoreId()
        database.searchHistoryDao().deleteOldRecordsByStoreId(storeIdForQuery, timestamp)
    }

    /**
     * Filtering happens in memory after every recent search is loaded: for store "S1", entries
     * with storeId "S1" and "S2" yield only the "S1" entry, and a null account keeps only entries
     * saved with an empty store id.
     */
    override fun getAllSearchHistory(): Flow<List<SearchHistory>> {
        // Each account emission cancels the previous DAO query and re-subscribes to the recent
        // searches of that account's current store.
        return userRepository.getCurrentMultiContractAccount().flatMapLatest { account ->
            val storeIdForQuery = account?.storeInfo?.currentStore?.id ?: ""
            (
                database.searchHistoryDao().getAllRecentSearches()
                    .map { searchHistories ->
                        searchHistories.map { searchHistoryEntity ->
                            searchHistoryMapper.toDomain(searchHistoryEntity)
                        }.filter { searchHistory -> searchHistory.storeId == storeIdForQuery }
                    }
                )
        }
    }

    override suspend fun insert(typedTerm: String) {
        val storeId = getCurrentStoreId()
        // Milliseconds since the epoch, taken when the term is inserted.
        val date = Date().time

        val searchHistoryDomain = SearchHistory(
            term = typedTerm,
            vendorId = "",
            storeId = storeId,
            timestamp = date
        )

        // Maps the domain object into the entity type that the DAO's insert takes.
        val searchHistoryEntity = searchHistoryDatabaseEntityMapper.toDomain(searchHistoryDomain)
        database.searchHistoryDao().insert(searchHistoryEntity)
    }
}
