/*
 * Maps a search details DTO to SearchDetails, carrying over only the flag that tells whether items
 * exist in other stores; nothing else from the DTO is read.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataListRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.dto.SearchDetailsDTO
import com.dranero.android.beesdatasource.datasource.search.model.SearchDetails

class SearchDetailsMapper : DataListRemoteMapper<SearchDetailsDTO, SearchDetails>() {
    override fun toDomain(data: SearchDetailsDTO) = SearchDetails(
        haveItemsInOtherStores = data.haveItemsInOtherStores
    )
}
