/*
 * Maps a price details DTO with optional pack, container and uom sections into SearchPriceDetails,
 * and always creates all three nested price objects even when a section is absent.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataListRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchPriceDetailsV2DTO
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchPackContainerUomPriceDetails
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchPriceDetails

class SearchPriceDetailsMapper : DataListRemoteMapper<SearchPriceDetailsV2DTO, SearchPriceDetails>() {

    override fun toDomain(data: SearchPriceDetailsV2DTO): SearchPriceDetails {
        // preferredPrice uses == true, so a null section or a null flag yields false. For example,
        // a DTO without a container gives a container price of null and a preferredPrice of false.
        // Only pack carries suggested retail price and profit margin.
        return SearchPriceDetails(
            pack = SearchPackContainerUomPriceDetails(price = data.pack?.price, preferredPrice = data.pack?.preferredPrice == true, suggestedRetailPrice = data.pack?.suggestedRetailPrice, profitMargin = data.pack?.profitMargin),
            container = SearchPackContainerUomPriceDetails(price = data.container?.price, preferredPrice = data.container?.preferredPrice == true),
            uom = SearchPackContainerUomPriceDetails(price = data.uom?.price, preferredPrice = data.uom?.preferredPrice == true)
        )
    }
}
