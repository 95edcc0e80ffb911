/*
 * Builds the search-side SearchCombo model from a DealsComboDTO of the promo deals package, so
 * search results reuse the deals combo payload. Ids, platform, vendor, title, description and type
 * are copied one to one, with no defaults or null handling.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataListRemoteMapper
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsComboDTO
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchCombo

class SearchComboMapper : DataListRemoteMapper<DealsComboDTO, SearchCombo>() {

    override fun toDomain(data: DealsComboDTO): SearchCombo {
        return SearchCombo(
            comboId = data.comboId,
            vendorComboId = data.vendorComboId,
            platformId = data.platformId,
            vendorId = data.vendorId,
            title = data.title,
            description = data.description,
            type = data.type
        )
    }
}
