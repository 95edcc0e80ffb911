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

    operator fun invoke(promotions: DealsPromotionDTO?, inventorySolutionType: StockControlType): Deals {
        return promotions.mapSafely {
            toDeal(it, inventorySolutionType)
        }
    }

    private fun toDeal(promotion: DealsPromotionDTO, inventorySolutionType: StockControlType): Deals {
        // Promotion id and item are mandatory. !! throws a NullPointerException if either is
        // missing, and type does the same below.
        val promotionId = promotion.promotionId!!
        val dealsItem = promotion.item!!
        // A null cross item leaves mechanics null here, unlike the empty string in the discount
        // mapper. originalItems still falls back to an empty list.
        val crossItem = itemMapper.toDealItemOrNull(dealsItem, inventorySolutionType = inventorySolutionType)

        return Deals(
            id = promotionId,
            platformId = promotionId,
            vendorId = promotion.vendorPromotionId,
            type = promotion.type!!,
            title = promotion.title ?: "",
            description = promotion.description ?: "",
            mechanics = crossItem?.id(),
            startDate = promotion.startDate,
            endDate = promotion.endDate,
            price = priceMapper.singleItemPriceMap(dealsItem),
            designatedItems = bonusMapper.mapBonusGroups(promotion.freeGoods),
            originalItems = crossItem?.let {
                listOf(it)
            } ?: listOf(),
            outOfStock = promotion.outOfStock
        )
    }
}
