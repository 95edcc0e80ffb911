/*
 * Reads a stored search history entity back into the SearchHistory model, the reverse direction of
 * SearchHistoryDatabaseEntityMapper.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.SearchHistory as DatabaseEntitySearchHistory

class SearchHistoryMapper :
    DataRemoteMapper<DatabaseEntitySearchHistory, SearchHistory>() {

    /**
     * Unlike the write direction, the entity's id is carried over, so an entry read back keeps its
     * stored id.
     */
    override fun toDomain(data: DatabaseEntitySearchHistory): SearchHistory {
        return SearchHistory(
            id = data.id,
            term = data.term,
            vendorId = data.vendorId,
            storeId = data.storeId,
            timestamp = data.timestamp
        )
    }
}
