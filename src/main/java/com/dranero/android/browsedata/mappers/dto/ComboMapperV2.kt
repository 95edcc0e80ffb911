package com.dranero.android.browsedata.mappers.dto

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsComboDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsFreeGoodDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsLimitDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPriceDTO
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.outofstock.model.StockControlType
import unnamed.BonusGroupMapper
import unnamed.ConsumedLimit
import unnamed.DealsItemMapper
import unnamed.ItemPrice
import unnamed.LimitCounts
import unnamed.PriceMap
import unnamed.mapSafely

class ComboMapperV2(
    private val itemMapper: DealsItemMapper,
    private val bonusMapper: BonusGroupMapper,
) {
    /**
     * Throws NullPointerException if total or either of its counts is absent.
     */
    private fun DealsLimitDTO.toLimit() = LimitCounts(
        daily = this.total!!.daily!!.toInt(),
        monthly = this.total!!.monthly!!.toInt(),
    )

    /**
     * Always a single price entry. Only originalPrice is required; the discount fields may stay
     * null.
     */
    private fun DealsPriceDTO.toPrice() = PriceMap(
        listOf(
            ItemPrice(
                originalPrice = originalPrice!!,
                finalPrice = discountPrice,
                discount = discountAmount,
                discountPercent = discountRate,
            )
        )
    )

    operator fun invoke(promotions: DealsComboDTO): Deals? = promotions.mapSafely(::toDeal)

    /**
     * Remaining allowance is total minus consumed, e.g. daily 10 with 3 consumed gives 7. The
     * result's total field holds the monthly remainder. Any missing total or consumed count
     * throws.
     */
    private fun DealsLimitDTO.toConsumedLimit(): ConsumedLimit = ConsumedLimit(
        daily = (this.total!!.daily!!.toInt() - this.consumed!!.daily!!.toInt()),
        total = (this.total!!.monthly!!.toInt() - this.consumed!!.monthly!!.toInt()),
    )

    private fun toDeal(promotion: DealsComboDTO): Deals = with(promotion) {
        val dealComboId = this.comboId!!
        // Required here: comboId, type, limit.balance, limit totals and consumed counts, and
        // price.originalPrice; a null in any of them throws. startTime, endTime and
        // discountMessage are always null and visibleFlag always true. Bonus groups are built only
        // when freeGoods is non-empty, wrapped as one DealsFreeGoodDTO.
        Deals(
            id = dealComboId,
            comboId = dealComboId,
            vendorComboId = this.vendorComboId,
            type = this.type!!,
            title = this.title.orEmpty(),
            description = this.description.orEmpty(),
            image = this.image.orEmpty(),
            startDate = this.startDate,
            endDate = this.endDate,
            startTime = null,
            endTime = null,
            visibleFlag = true,
            discountMessage = null,
            purchaseLimit = this.limit!!.balance!!.toInt(),
            limit = this.limit!!.toConsumedLimit(),
            price = this.price!!.toPrice(),
            items = itemMapper.toDealItems(
                this.items,
                stockControlType = StockControlType.NONE
            ),
            bonusGroups = if (freeGoods.isNullOrEmpty()
                    .not()
            ) bonusMapper.mapBonusGroups(listOf((DealsFreeGoodDTO(freeGoods)))) else emptyList(),
            featured = featured,
            combinedLimit = this.limit!!.toLimit(),
            outOfStockFlag = this.outOfStock
        )
    }
}
