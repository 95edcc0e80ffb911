/*
 * Builds a Deals domain object for free-good promotions. buildDeals chooses the condition items
 * and sends them through mapItems for the item list and mapPrice for the prices. It then picks a
 * banner image and maps the free goods with the bonus mapper. Both helpers turn a null list into
 * an empty result.
 */
package com.dranero.android.browsedata.deals.promofusionv3.promotions.mapper

import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsItemV3DTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsPromotionV3DTO
import com.dranero.android.browsedomain.deals.model.Deals
import unnamed.BonusGroupMapper
import unnamed.ItemMapperV3
import unnamed.PriceMap
import unnamed.PromoFusionDealsMapper
import unnamed.VendorInfo
import unnamed.mapSafely
import unnamed.toCrossDiscountItem

public class FreeGoodMapperV3(
    private val itemMapperV3: ItemMapperV3,
    private val bonusMapper: BonusGroupMapper,
    private val priceMapper: PromoFusionDealsMapper
) {
    /**
     * Items the item mapper returns null for are dropped, so the result can be shorter than the
     * input.
     */
    fun mapItems(itemsDTO: List<DealsItemV3DTO>?): List<DealsItem> {
        return itemsDTO?.mapNotNull {
            itemMapperV3.map(it)
        } ?: emptyList()
    }

    /**
     * The whole DTO list goes to the price mapper, without the null filtering that mapItems
     * applies.
     */
    fun mapPrice(itemsDTO: List<DealsItemV3DTO>?): PriceMap {
        return itemsDTO?.let {
            priceMapper.mapItems(it)
        } ?: PriceMap()
    }

    fun mapPromotions(promotions: DealsPromotionV3DTO): Deals = mapSafely(promotions) {
        buildDeals(
            promotion = it
        )
    }

    fun buildDeals(promotion: DealsPromotionV3DTO): Deals {
        // A missing promotionId, or a missing platformId below, throws NullPointerException; a
        // missing type falls back to the fixed free-good string.
        val promotionId = promotion.promotionId!!
        // Grouped condition items take precedence; otherwise the single item becomes a one-element
        // list. With neither, the deal has no items and an empty PriceMap.
        val conditionItems: List<DealsItemV3DTO>? =
            promotion.groupedFreeGoodPromotion?.conditionItems ?: promotion.item?.let { listOf(it) }

        val crossDiscountItems = mapItems(conditionItems).map { it.toCrossDiscountItem() }

        val priceMap = mapPrice(conditionItems)
        // With two or more items, the banner is the promotion's own image; with one item, it is
        // that item's image; with none, it is null.
        val bannerImage: String? = when (crossDiscountItems.size > 1) {
            true -> promotion.image
            else -> crossDiscountItems.firstOrNull()?.image
        }
        return Deals(
            generalId = promotionId,
            uniqueId = promotionId,
            vendorDealId = promotion.vendorPromotionId,
            platformId = promotion.platformId!!,
            type = promotion.type ?: "FREE_GOOD",
            title = promotion.title.orEmpty(),
            description = promotion.description.orEmpty(),
            image = bannerImage,
            startDate = promotion.startDate,
            endDate = promotion.endDate,
            bonus = bonusMapper.mapBonusGroups(promotion.freeGoods),
            prices = priceMap,
            items = crossDiscountItems,
            outOfStock = promotion.outOfStock,
            score = promotion.score,
            minItemsQty = promotion.groupedFreeGoodPromotion?.minimumQuantity,
            vendor = promotion.vendor?.let { vendor ->
                VendorInfo(vendor.vendorId.orEmpty(), vendor.displayName.orEmpty(), vendor.thumbnailUrl.orEmpty())
            },
            minimumAmount = promotion.groupedFreeGoodPromotion?.sharedMinimumAmount
        )
    }
}
