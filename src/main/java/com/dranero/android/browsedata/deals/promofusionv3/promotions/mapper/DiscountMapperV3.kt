/*
 * Turns a discount promotion DTO into a Deals domain object. buildDeals passes the promoted item
 * and optional condition item to mapItemsAndPrice, which builds the item list with the item mapper
 * and the prices with the price mapper. It then copies the promotion's remaining fields into
 * Deals.
 */
package com.dranero.android.browsedata.deals.promofusionv3.promotions.mapper

import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsItemV3DTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsPromotionV3DTO
import com.dranero.android.browsedomain.deals.model.Deals
import unnamed.CrossDiscountItem
import unnamed.ItemMapperV3
import unnamed.PriceMap
import unnamed.PromoFusionDealsMapper
import unnamed.VendorInfo
import unnamed.mapSafely
import unnamed.toCrossDiscountItem

public class DiscountMapperV3(
    private val itemMapperV3: ItemMapperV3,
    private val priceMapperV3: PromoFusionDealsMapper
) {
    /**
     * Returns the mapped items paired with their prices. If the condition maps to an item, prices
     * come from mapItems over both DTOs. If the condition is null, or the item mapper returns null
     * for it, prices come from mapItem on the promoted item alone.
     */
    fun mapItemsAndPrice(
        item: DealsItemV3DTO,
        condition: DealsItemV3DTO?
    ): Pair<List<CrossDiscountItem>, PriceMap> {
        val mapItem = item.let { itemMapperV3.map(it) }
        val conditionItem = condition?.let { itemMapperV3.map(it) }

        // If the mapper rejects the promoted item, the list is empty instead of failing.
        val itemList = mapItem?.let { listOf(it.toCrossDiscountItem()) } ?: emptyList()
        // The condition item, when present, comes before the promoted item
        val items = conditionItem?.let { listOf(it.toCrossDiscountItem()) + itemList } ?: itemList

        val priceMap = conditionItem?.let {
            priceMapperV3.mapItems(listOf(condition, item))
        } ?: priceMapperV3.mapItem(item)

        return items to priceMap
    }

    fun mapPromotions(promotions: DealsPromotionV3DTO): Deals = mapSafely(promotions) {
        buildDeals(it)
    }

    fun buildDeals(promotion: DealsPromotionV3DTO): Deals {
        // Without an id, the fixed fallback string fills both generalId and uniqueId.
        val promotionId = promotion.promotionId ?: "PROMOTIONAL_PRICE"
        // The item is required, as are platformId and type below; a null in any of them throws
        // NullPointerException.
        val (crossDiscountItems, priceMap) = mapItemsAndPrice(promotion.item!!, promotion.condition)
        return Deals(
            generalId = promotionId,
            uniqueId = promotionId,
            vendorDealId = promotion.vendorPromotionId,
            platformId = promotion.platformId!!,
            type = promotion.type!!,
            title = promotion.title.orEmpty(),
            description = promotion.description.orEmpty(),
            image = promotion.item?.image.orEmpty(),
            startDate = promotion.startDate,
            endDate = promotion.endDate,
            prices = priceMap,
            items = crossDiscountItems,
            outOfStock = promotion.outOfStock,
            score = promotion.score,
            vendor = promotion.vendor?.let { vendor ->
                VendorInfo(vendor.vendorId.orEmpty(), vendor.displayName.orEmpty(), vendor.thumbnailUrl.orEmpty())
            }
        )
    }
}
