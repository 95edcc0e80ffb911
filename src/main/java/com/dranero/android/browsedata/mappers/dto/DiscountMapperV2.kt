/*
 * Turns one discount promotion DTO into a domain Deals. invoke passes the possibly null DTO to
 * mapSafely, with toDeal as the body. toDeal builds one cross item from the promotion's item,
 * using the injected item mapper and the caller's stock control type. The price mapper builds
 * prices from that same item. The promotion id fills both the general and the platform id.
 */
package com.dranero.android.browsedata.mappers.dto

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPromotionDTO
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.outofstock.model.StockControlType
import unnamed.DealItemMapper
import unnamed.DealsPriceMapper
import unnamed.mapSafely

class DiscountMapperV2(
    private val itemMapper: DealItemMapper,
    private val priceMapper: DealsPriceMapper
) {

    operator fun invoke(promotions: DealsPromotionDTO?, inventorySolutionType: StockControlType): Deals? {
        return promotions.mapSafely {
            toDeal(it, inventorySolutionType)
        }
    }

    private fun toDeal(promotion: DealsPromotionDTO, inventorySolutionType: StockControlType): Deals {
        // The item, the promotion id and the type are required: each `!!` throws a
        // NullPointerException inside the mapSafely lambda when the value is missing.
        val dealsItem = promotion.item!!
        val promotionId = promotion.promotionId!!

        // This may be null. The deal then gets an empty unique id and an empty items list
        // instead of failing.
        val crossItem = itemMapper.toDealItemOrNull(dealsItem, inventorySolutionType = inventorySolutionType)

        return Deals(
            generalId = promotionId,
            platformId = promotionId,
            vendorDealId = promotion.vendorPromotionId,
            type = promotion.type!!,
            title = promotion.title ?: "",
            description = promotion.description ?: "",
            uniqueId = crossItem?.id() ?: "",
            startDate = promotion.startDate,
            endDate = promotion.endDate,
            prices = priceMapper.singleItemPriceMap(dealsItem),
            items = crossItem?.let {
                listOf(it)
            } ?: listOf(),
            outOfStock = promotion.outOfStock
        )
    }
}
