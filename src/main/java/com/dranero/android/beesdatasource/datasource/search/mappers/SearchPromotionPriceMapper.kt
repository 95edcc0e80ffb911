/*
 * Copies a promotion price DTO's step start and end, discounted price, rate, amount and max
 * quantity one-to-one into a SearchPromotionPrice, with no defaults or conversion. As a
 * DataListRemoteMapper subclass, it also inherits list mapping.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataListRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.dto.SearchPromotionPriceDTO
import com.dranero.android.beesdatasource.datasource.search.model.SearchPromotionPrice

class SearchPromotionPriceMapper : DataListRemoteMapper<SearchPromotionPriceDTO, SearchPromotionPrice>() {
    override fun toDomain(data: SearchPromotionPriceDTO) = SearchPromotionPrice(
        stepStart = data.stepStart,
        stepEnd = data.stepEnd,
        discountedPrice = data.discountedPrice,
        discountedRate = data.discountedRate,
        discountedAmount = data.discountedAmount,
        maxQuantity = data.maxQuantity
    )
}
