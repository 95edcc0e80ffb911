/*
 * Scopes search history to the current vendor taken from UserRepository: listing, inserting and
 * pruning each read the vendor id, with null becoming an empty string. Listing maps DAO rows
 * through SearchHistoryMapper, and inserting builds a SearchHistory that the entity mapper
 * converts before the DAO insert.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.database

import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchHistoryDatabaseEntityMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchHistoryMapper
import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import java.util.Date
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class SearchHistoryDatabaseProviderV1Impl(
    private val database: AppDatabase,
    private val searchHistoryMapper: SearchHistoryMapper,
    private val userRepository: UserRepository,
    private val searchHistoryDatabaseEntityMapper: SearchHistoryDatabaseEntityMapper
) : SearchHistoryDatabaseProviderAbstract(database) {

    // Re-queries the history of the current vendor whenever the current account changes
    override fun getAllSearchHistory() = userRepository.getCurrentAccount()
        .flatMapLatest {
            // The emitted account is ignored, and the vendor id is read again on each emission.
            val vendorId = userRepository.getCurrentVendorId()
            // With no vendor, the query looks up rows stored under an empty vendor id, which is
            // what insert writes in that case.
            database.searchHistoryDao().getAllByVendorId(vendorId ?: "")
                .map { list ->
                    list.map { localSearchHistory ->
                        searchHistoryMapper.toDomain(localSearchHistory)
                    }
                }
        }

    override suspend fun insert(typedTerm: String) {
        val vendorId = userRepository.getCurrentVendorId()
        // The arguments are positional: the term, the vendor id and a millisecond timestamp, with
        // 0 and an empty string filling the other two.
        val searchHistory = SearchHistory(
            0,
            typedTerm,
            vendorId ?: "",
            "",
            Date().time
        )
        database.searchHistoryDao().insert(searchHistoryDatabaseEntityMapper.toDomain(searchHistory))
    }

    override suspend fun deleteOldRecords(timestamp: Long) {
        val vendorId = userRepository.getCurrentVendorId()
        // Pruning is limited to the current vendor's rows, and the DAO query sets what the
        // timestamp cuts off.
        database.searchHistoryDao().deleteOldRecordsByVendorId(vendorId ?: "", timestamp)
    }

}
