/*
 * Converts a SearchDiscountDTO into SearchDiscount, copying ids, type, texts, item ids and the
 * lowest and highest discount prices directly. Nested promotion prices go to the injected
 * SearchPromotionPriceMapper, so that mapper must be supplied when this one is built.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataListRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.dto.SearchDiscountDTO
import com.dranero.android.beesdatasource.datasource.search.model.SearchDiscount

class SearchDiscountMapper(private val searchPromotionPriceMapper: SearchPromotionPriceMapper) :
    DataListRemoteMapper<SearchDiscountDTO, SearchDiscount>() {

    override fun toDomain(data: SearchDiscountDTO): SearchDiscount {
        return SearchDiscount(
            discountId = data.discountId,
            discountType = data.discountType,
            title = data.title,
            description = data.description,
            itemIds = data.itemIds,
            promotionPrices = data.promotionPrices?.let {
                // A missing promotionPrices list stays null rather than becoming empty; a present
                // list is converted by the nested mapper's list conversion.
                searchPromotionPriceMapper.toListDomain(it)
            },
            lowestDiscountPrice = data.lowestDiscountPrice,
            highestDiscountPrice = data.highestDiscountPrice
        )
    }
}
