/*
 * Turns the search metadata DTO into the parcelable AlgoliaMetadata. A list converts through the
 * inherited mapList.
 */
package com.dranero.android.beesdatasource.datasource.common.algolia.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.common.algolia.dto.AlgoliaMetadataDTO
import com.dranero.android.beesdatasource.datasource.common.algolia.models.AlgoliaMetadata

class AlgoliaMetadataMapper : DataRemoteMapper<AlgoliaMetadataDTO, AlgoliaMetadata>() {
    /**
     * Copies the fields one to one; a null stays null, and no field is checked or given a default.
     */
    override fun toDomain(data: AlgoliaMetadataDTO) = AlgoliaMetadata(
        indexName = data.indexName,
        queryId = data.queryId,
        userToken = data.userToken
    )
}
