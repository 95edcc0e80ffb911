package com.dranero.android.browsedata.mappers.dto

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsFreeGoodDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsLimitDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPriceDTO
import unnamed.DealsComboV3DTO
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.outofstock.model.StockControlType
import unnamed.BonusGroupMapper
import unnamed.ConsumedLimit
import unnamed.DealsItemMapper
import unnamed.ItemPrice
import unnamed.LimitCounts
import unnamed.PriceMap
import unnamed.VendorInfo
import unnamed.mapSafely

class ComboMapperV3(
    private val itemMapper: DealsItemMapper,
    private val bonusMapper: BonusGroupMapper,
) {
    /**
     * The receiver is nullable only so it can be called on an absent limit; it still throws then,
     * and callers catch that with runCatching.
     */
    private fun DealsLimitDTO?.toLimit() = LimitCounts(
        daily = this!!.total!!.daily!!.toInt(),
        monthly = this.total!!.monthly!!.toInt(),
    )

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

    operator fun invoke(promotions: DealsComboV3DTO): Deals? = promotions.mapSafely(::toDeal)

    /**
     * Remaining allowance is total minus consumed, e.g. monthly 30 with 12 consumed gives 18. A
     * missing limit or count throws, which runCatching in toDeal turns into null.
     */
    private fun DealsLimitDTO?.toConsumedLimit(): ConsumedLimit = ConsumedLimit(
        daily = (this!!.total!!.daily!!.toInt() - this.consumed!!.daily!!.toInt()),
        total = (this.total!!.monthly!!.toInt() - this.consumed!!.monthly!!.toInt()),
    )

    private fun toDeal(promotion: DealsComboV3DTO): Deals = with(promotion) {
        // comboId is required. It is always the comboId and becomes the id when platformId is
        // null.
        val dealComboId = this.comboId!!
        // A missing limit or count leaves limit and combinedLimit null instead of failing. type
        // and price.originalPrice still throw when null.
        Deals(
            id = platformId ?: dealComboId,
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
            // 9999 stands in when the limit carries no balance
            purchaseLimit = this.limit?.balance?.toInt() ?: 9999,
            limit = runCatching { this.limit.toConsumedLimit() }.getOrNull(),
            price = this.price!!.toPrice(),
            items = itemMapper.toDealItems(
                this.items,
                stockControlType = StockControlType.NONE
            ),
            bonusGroups =
                if (freeGoods.isNullOrEmpty()
                        .not()
                ) bonusMapper.mapBonusGroups((listOf(DealsFreeGoodDTO(freeGoods)))) else emptyList(),
            featured = this.featured,
            combinedLimit = runCatching { this.limit.toLimit() }.getOrNull(),
            outOfStockFlag = this.outOfStock,
            score = this.score,
            vendor = this.vendor?.let {
                // Built only when vendor is present. Its missing fields become empty strings.
                VendorInfo(
                    vendorId = it.vendorId.orEmpty(),
                    displayName = it.displayName.orEmpty(),
                    thumbnailUrl = it.thumbnailUrl.orEmpty()
                )
            }
        )
    }
}
