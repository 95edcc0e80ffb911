/*
 * Turns a combo DTO into a domain Deals that holds every item of the combo, not a single cross
 * item. invoke passes the possibly null DTO to mapSafely. toDeal uses the combo id as the general,
 * unique and platform id. It gives the whole item list to the price mapper with replaceStepEnd
 * set, and copies the shared quantity rules.
 */
package com.dranero.android.browsedata.mappers.dto

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsComboDTO
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.outofstock.model.StockControlType
import unnamed.DealItemMapper
import unnamed.DealsPriceMapper
import unnamed.SharedQuantity as SharedQuantity2
import unnamed.mapSafely

class InteractiveComboMapperV2(
    private val itemMapper: DealItemMapper,
    private val priceMapper: DealsPriceMapper,
) {

    operator fun invoke(promotions: DealsComboDTO?): Deals? {
        return promotions.mapSafely {
            toDeal(it)
        }
    }

    private fun toDeal(promotion: DealsComboDTO): Deals {
        val comboId = promotion.comboId!!
        return Deals(
            generalId = comboId,
            uniqueId = comboId,
            platformId = comboId,
            vendorDealId = promotion.vendorComboId,
            type = promotion.type!!,
            title = promotion.title ?: "",
            description = promotion.description ?: "",
            image = promotion.image ?: "",
            startDate = promotion.startDate,
            endDate = promotion.endDate,
            limit = null,
            discountType = null,
            discountValue = null,
            prices = priceMapper.toItemPriceMap(promotion.items, replaceStepEnd = true),
            items = itemMapper.toDealItems(promotion.items, StockControlType.NONE),
            conditions = null,
            outOfStock = promotion.outOfStock,
            sharedQuantity = promotion.sharedQuantity?.map {
                SharedQuantity2(
                    itemIds = it.itemIds ?: listOf(),
                    minimumQuantity = it.minimumQuantity ?: 0
                )
            }
        )
    }
}
