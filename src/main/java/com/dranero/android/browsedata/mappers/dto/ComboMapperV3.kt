/*
 * Maps a V3 combo DTO into a domain Deals through mapSafely, hence the nullable result. comboId,
 * type and price.originalPrice are required, while limit data is optional: a missing balance gives
 * 9999, and failed limit conversions become null through runCatching. Items are mapped with no
 * stock control, and free goods go through the bonus mapper.
 */
package com.dranero.android.browsedata.mappers.dto

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsFreeGoodDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsLimitDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPriceDTO
import unnamed.DealsComboV3DTO
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.outofstock.model.StockControlType
import unnamed.BonusGroupMapper
import unnamed.DealItemMapper
import unnamed.DisplayQuantity
import unnamed.ItemPrice
import unnamed.LimitCounts
import unnamed.PriceMap
import unnamed.VendorInfo
import unnamed.mapSafely

class ComboMapperV3(
    private val itemMapper: DealItemMapper,
    private val bonusMapper: BonusGroupMapper,
) {
    /**
     * The receiver is nullable but asserted with !!, so a null limit or a missing daily or monthly
     * total throws. toDeal catches that and stores a null limit.
     */
    private fun DealsLimitDTO?.toLimit() = LimitCounts(
        primaryLimit = this!!.total!!.daily!!.toInt(),
        secondaryLimit = this.total!!.monthly!!.toInt(),
    )

    /**
     * Builds one price entry keyed by the given id. toDeal passes platformId when present, so
     * prices are keyed the same way as generalId.
     */
    private fun DealsPriceDTO.toPrice(comboId: String) = PriceMap(
        mapOf(comboId to listOf(
            ItemPrice(
                originalPrice = originalPrice!!,
                discountPrice = discountPrice,
                discountAmount = discountAmount,
                discountRate = discountRate,
            )
        ))
    )

    operator fun invoke(promotions: DealsComboV3DTO): Deals? = promotions.mapSafely(::toDeal)

    /**
     * Takes the daily and monthly consumed counts. Any null along the way throws, which toDeal
     * turns into a null availableQtyForDisplay.
     */
    private fun DealsLimitDTO?.toConsumedLimit(): DisplayQuantity = DisplayQuantity(
        primaryCount = this!!.consumed!!.daily!!.toInt(),
        secondaryCount = this.consumed!!.monthly!!.toInt(),
    )

    private fun toDeal(promotion: DealsComboV3DTO): Deals = with(promotion) {
        // A null comboId, type, price or originalPrice throws here and is not caught locally.
        val dealComboId = this.comboId!!
        // generalId prefers platformId while uniqueId stays comboId, e.g. platformId "p1" with
        // comboId "c9" gives "p1" and "c9". Bonus groups come only from a non-empty freeGoods
        // list, wrapped as one DealsFreeGoodDTO.
        Deals(
            generalId = platformId ?: dealComboId,
            uniqueId = dealComboId,
            vendorDealId = this.vendorComboId,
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
            availableQty = this.limit?.balance?.toInt() ?: 9999,
            availableQtyForDisplay = runCatching { this.limit.toConsumedLimit() }.getOrNull(),
            prices = this.price!!.toPrice(platformId ?: dealComboId),
            items = itemMapper.toDealItems(
                this.items,
                inventorySolutionType = StockControlType.NONE
            ),
            bonus =
                if (freeGoods.isNullOrEmpty()
                        .not()
                ) bonusMapper.mapBonusGroups((listOf(DealsFreeGoodDTO(freeGoods)))) else emptyList(),
            featured = this.featured,
            limit = runCatching { this.limit.toLimit() }.getOrNull(),
            outOfStock = this.outOfStock,
            score = this.score,
            vendor = this.vendor?.let {
                // Built only for a non-null vendor, and each missing vendor field becomes an empty
                // string.
                VendorInfo(
                    vendorId = it.vendorId.orEmpty(),
                    displayName = it.displayName.orEmpty(),
                    thumbnailUrl = it.thumbnailUrl.orEmpty()
                )
            }
        )
    }
}
