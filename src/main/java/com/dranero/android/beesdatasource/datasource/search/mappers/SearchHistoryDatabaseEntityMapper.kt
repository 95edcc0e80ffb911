/*
 * Converts a SearchHistory model into the database entity of the same name for storage, copying
 * term, vendor, store and timestamp.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.SearchHistory as DatabaseEntitySearchHistory

class SearchHistoryDatabaseEntityMapper :
    DataRemoteMapper<SearchHistory, DatabaseEntitySearchHistory>() {
    /**
     * The model's id is not passed, so the entity keeps whatever id its own constructor gives it.
     */
    override fun toDomain(data: SearchHistory): DatabaseEntitySearchHistory {
        return DatabaseEntitySearchHistory(
            term = data.term,
            vendorId = data.vendorId,
            storeId = data.storeId,
            timestamp = data.timestamp
        )
    }
}
