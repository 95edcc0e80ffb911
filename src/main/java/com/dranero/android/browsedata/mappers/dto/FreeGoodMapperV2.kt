/*
 * Turns one free-good promotion DTO into a domain Deals. The mapping matches the discount one,
 * plus a bonus field that the bonus group mapper builds from the promotion's free goods. invoke
 * passes the possibly null DTO to mapSafely. toDeal makes one cross item from the promotion's item
 * with the caller's stock control type, and prices that same item.
 */
package com.dranero.android.browsedata.mappers.dto

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPromotionDTO
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.outofstock.model.StockControlType
import unnamed.BonusGroupMapper
import unnamed.DealItemMapper
import unnamed.DealsPriceMapper
import unnamed.mapSafely

class FreeGoodMapperV2(
    private val itemMapper: DealItemMapper,
    private val bonusMapper: BonusGroupMapper,
    private val priceMapper: DealsPriceMapper
) {

    operator fun invoke(promotions: DealsPromotionDTO?, inventorySolutionType: StockControlType): Deals? {
        return promotions.mapSafely {
            toDeal(it, inventorySolutionType)
        }
    }

    private fun toDeal(promotion: DealsPromotionDTO, inventorySolutionType: StockControlType): Deals {
        // The id and the item must be present, since `!!` throws before any mapping runs. The type
        // is checked the same way further down, after the item mapper has already been called.
        val promotionId = promotion.promotionId!!
        val dealsItem = promotion.item!!
        // A null cross item leaves the unique id empty and the items list empty.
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
            bonus = bonusMapper.mapBonusGroups(promotion.freeGoods),
            items = crossItem?.let {
                listOf(it)
            } ?: listOf(),
            outOfStock = promotion.outOfStock
        )
    }
}
