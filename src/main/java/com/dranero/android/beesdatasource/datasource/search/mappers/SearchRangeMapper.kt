package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchPromotionV2DTO
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchRangePackUomV2DTO
import com.dranero.android.beesdatasource.datasource.search.model.SearchPromotionPrice

/**
 * Turns a V2 promotion's quantity steps (or its single pack price) into discount steps.
 */
class SearchRangeMapper(private val searchPackUomMapper: SearchPackUomMapper) {

    fun mapList(ranges: List<SearchRangePackUomV2DTO>): List<SearchPromotionPrice> = ranges.map { range ->
        val uom = searchPackUomMapper.toDomain(range)
        SearchPromotionPrice(
            stepStart = range.stepStart,
            stepEnd = range.stepEnd,
            discountedPrice = uom.discountPrice,
            discountedRate = range.discountRate,
            discountedAmount = uom.discountAmount,
            maxQuantity = range.maxQuantity
        )
    }

    /** A promotion without steps: its pack price applies from the first unit. */
    fun toDomain(promotion: SearchPromotionV2DTO): SearchPromotionPrice {
        val uom = promotion.pack?.let(searchPackUomMapper::toDomain)
        return SearchPromotionPrice(
            stepStart = 1,
            discountedPrice = uom?.discountPrice,
            discountedAmount = uom?.discountAmount
        )
    }
}
