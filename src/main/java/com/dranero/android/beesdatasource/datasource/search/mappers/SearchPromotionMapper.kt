/*
 * Maps a v2 promotion DTO to a SearchDiscount. Its price tiers come from either the promotion's
 * ranges or its pack, and the pack's lowest and highest discount prices, suggested retail price
 * and profit margin are copied across.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataListRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchPromotionV2DTO
import com.dranero.android.beesdatasource.datasource.search.model.SearchDiscount
import com.dranero.android.beesdatasource.datasource.search.model.SearchPromotionPrice
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchProfitMargin

class SearchPromotionMapper(
    private val searchRangeMapper: SearchRangeMapper
) : DataListRemoteMapper<SearchPromotionV2DTO, SearchDiscount>() {

    /**
     * Ranges take priority over pack. A non-empty ranges list is mapped as the tiers. Otherwise a
     * present pack yields one tier built from the whole promotion, and with neither the result is
     * an empty list. orEmpty makes a null ranges behave like an empty one.
     */
    private fun validatePromotionPrices(data: SearchPromotionV2DTO): List<SearchPromotionPrice> = when {
        data.ranges.orEmpty().isNotEmpty() -> searchRangeMapper.mapList(data.ranges.orEmpty())
        data.pack != null -> listOf(searchRangeMapper.toDomain(data))
        else -> emptyList()
    }

    /**
     * Arguments are positional, so their order must match the SearchDiscount constructor; the
     * fifth is always passed as null.
     */
    override fun toDomain(data: SearchPromotionV2DTO) = SearchDiscount(
        data.id,
        data.type,
        data.title,
        data.description,
        null,
        validatePromotionPrices(data),
        data.pack?.lowestDiscountPrice,
        data.pack?.highestDiscountPrice,
        data.vendorPromotionId,
        data.pack?.suggestedRetailPrice,
        data.pack?.profitMargin?.let {
            // Built only when the pack has a profit margin, copying its browse, highest and lowest
            // values.
            SearchProfitMargin(
                browseMargin = it.browseMargin,
                highestMargin = it.highestMargin,
                lowestMargin = it.lowestMargin
            )
        }
    )
}
