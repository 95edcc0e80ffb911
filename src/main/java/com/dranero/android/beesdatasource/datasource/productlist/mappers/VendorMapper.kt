/*
 * Maps the search V2 vendor into SearchVendor, keeping the id, display name and thumbnail.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchVendorV2DTO
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchVendor

class VendorMapper : DataRemoteMapper<SearchVendorV2DTO?, SearchVendor?>() {
    /**
     * A null input gives null, so FulfillmentMapper gets a null vendor for items that have none.
     */
    override fun toDomain(data: SearchVendorV2DTO?): SearchVendor? = data?.run {
        SearchVendor(id = id, displayName = displayName, thumbnailUrl = thumbnailUrl)
    }
}
