package com.dranero.android.browsedata.mappers.dto

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsComboDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsFreeGoodDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsLimitDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPriceDTO
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.outofstock.model.StockControlType
import unnamed.BonusGroupMapper
import unnamed.DealItemMapper
import unnamed.DisplayQuantity
import unnamed.ItemPrice
import unnamed.LimitCounts
import unnamed.PriceMap
import unnamed.mapSafely

class ComboMapperV2(
    private val itemMapper: DealItemMapper,
    private val bonusMapper: BonusGroupMapper,
) {
    /**
     * Throws NullPointerException if total or either of its counts is absent.
     */
    private fun DealsLimitDTO.toLimit() = LimitCounts(
        primaryLimit = this.total!!.daily!!.toInt(),
        secondaryLimit = this.total!!.monthly!!.toInt(),
    )

    /**
     * Always a single price entry, listed under the combo's id. Only originalPrice is required;
     * the discount fields may stay null.
     */
    private fun DealsPriceDTO.toPrice(comboId: String) = PriceMap(
        mapOf(
            comboId to listOf(
                ItemPrice(
                    originalPrice = originalPrice!!,
                    discountPrice = discountPrice,
                    discountAmount = discountAmount,
                    discountRate = discountRate,
                )
            )
        )
    )

    operator fun invoke(promotions: DealsComboDTO): Deals? = promotions.mapSafely(::toDeal)

    /**
     * The daily and monthly quantities already taken; the deal's adjustedLimit is total minus
     * these, e.g. daily 10 with 3 consumed gives 7. A missing consumed count throws.
     */
    private fun DealsLimitDTO.toConsumedLimit(): DisplayQuantity = DisplayQuantity(
        primaryCount = this.consumed!!.daily!!.toInt(),
        secondaryCount = this.consumed!!.monthly!!.toInt(),
    )

    private fun toDeal(promotion: DealsComboDTO): Deals = with(promotion) {
        val dealComboId = this.comboId!!
        // Required here: comboId, type, limit.balance, limit totals and consumed counts, and
        // price.originalPrice; a null in any of them throws. Bonus groups are built only
        // when freeGoods is non-empty, wrapped as one DealsFreeGoodDTO.
        Deals(
            generalId = dealComboId,
            uniqueId = dealComboId,
            vendorDealId = this.vendorComboId,
            type = this.type!!,
            title = this.title.orEmpty(),
            description = this.description.orEmpty(),
            image = this.image.orEmpty(),
            startDate = this.startDate,
            endDate = this.endDate,
            availableQty = this.limit!!.balance!!.toInt(),
            availableQtyForDisplay = this.limit!!.toConsumedLimit(),
            prices = this.price!!.toPrice(dealComboId),
            items = itemMapper.toDealItems(
                this.items,
                inventorySolutionType = StockControlType.NONE
            ),
            bonus = if (freeGoods.isNullOrEmpty()
                    .not()
            ) bonusMapper.mapBonusGroups(listOf((DealsFreeGoodDTO(freeGoods)))) else emptyList(),
            featured = featured,
            limit = this.limit!!.toLimit(),
            outOfStock = this.outOfStock
        )
    }
}
