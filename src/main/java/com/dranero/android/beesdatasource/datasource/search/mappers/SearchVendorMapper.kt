/*
 * Converts a V2 search vendor into the domain SearchVendor by copying its id, display name and
 * thumbnail URL as they are.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchVendorV2DTO
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchVendor

class SearchVendorMapper : DataRemoteMapper<SearchVendorV2DTO, SearchVendor>() {
    /**
     * No field is defaulted or checked, so a null in the DTO stays null in the result.
     */
    override fun toDomain(data: SearchVendorV2DTO) =
        SearchVendor(id = data.id, displayName = data.displayName, thumbnailUrl = data.thumbnailUrl)
}
