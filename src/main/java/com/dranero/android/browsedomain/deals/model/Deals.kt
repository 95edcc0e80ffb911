/*
 * Holds one deal as received and derives display values from it on each read. The type string
 * selects the deal kind, and the first and second entries of items supply labels and images.
 * Prices are looked up by item label, and bonus groups are flattened into sorted bonus items or
 * their labelled free goods.
 */
package com.dranero.android.browsedomain.deals.model

import unnamed.BonusItem
import unnamed.CrossDiscountItem
import unnamed.DealsBonusGroup
import unnamed.DisplayQuantity
import unnamed.ItemPrice
import unnamed.LimitCounts
import unnamed.PriceMap
import unnamed.SharedQuantity
import unnamed.VendorInfo

data class Deals(
    val generalId: String,
    val uniqueId: String,
    val vendorDealId: String? = null,
    val platformId: String? = null,
    val type: String,
    val title: String,
    val description: String? = null,
    val image: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val buyPack: Boolean? = null,
    val minItemsQty: Int? = null,
    val priceByPack: Boolean? = null,
    val packQty: Int? = null,
    val availableQty: Int? = null,
    val availableQtyForDisplay: DisplayQuantity? = null,
    val prices: PriceMap? = null,
    val items: List<CrossDiscountItem>? = null,
    val bonus: List<DealsBonusGroup>? = null,
    val featured: Int? = null,
    val limit: LimitCounts? = null,
    val outOfStock: Boolean? = null,
    val sharedQuantity: List<SharedQuantity>? = null,
    val score: Int? = null,
    val vendor: VendorInfo? = null,
    val minimumAmount: Double? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val visibleFlag: Boolean = true,
    val discountMessage: String? = null,
    val maximumQuantity: Int? = null,
    val discountType: String? = null,
    val discountValue: Double? = null,
    val conditions: List<CrossDiscountItem>? = null,
) {
    val hasMinimumAmount: Boolean
        get() = minimumAmount != null

    /**
     * The match is exact and case-sensitive, and it covers the plain and stepped cross variants.
     */
    val isCrossDiscount
        get() = type == "CROSS_DISCOUNT" || type == "CROSS_STEPPED_DISCOUNT"

    val isDiscount
        get() = type == "DISCOUNT"

    val isFreeGood
        get() = type == "FREE_GOOD"

    val isSteppedDiscount
        get() = type == "STEPPED_DISCOUNT"

    /**
     * The price map is keyed by the first item's label. The result is an empty list when prices,
     * the map or that key is missing.
     */
    val pricesForUniqueId: List<ItemPrice>
        get() = prices?.pricesByItem?.get(firstItemLabel) ?: emptyList()

    /**
     * Same lookup as pricesForUniqueId, but keyed by the second item's label.
     */
    val pricesForFirstItemId: List<ItemPrice>
        get() = prices?.pricesByItem?.get(secondItemLabel) ?: emptyList()

    /**
     * getOrNull yields null when items has fewer than two entries.
     */
    val secondItem: CrossDiscountItem?
        get() = items?.getOrNull(1)

    val firstItem: CrossDiscountItem?
        get() = items?.firstOrNull()

    val secondItemLabel: String
        get() = secondItem?.label.orEmpty()

    /**
     * orEmpty turns a missing item or label into an empty string, so callers never see null.
     */
    val firstItemLabel: String
        get() = firstItem?.label.orEmpty()

    /**
     * A non-null platformId wins even if it is blank.
     */
    val platformOrGeneralId: String
        get() = platformId ?: generalId

    /**
     * A null list counts as zero items, so this is true only with two or more.
     */
    val hasMultipleItems: Boolean
        get() = (items?.size ?: 0) > 1

    // Cross discounts show the second item, all other deals the first one
    val itemImage: String
        get() = if (isCrossDiscount) secondItem?.image ?: secondItemLabel else firstItem?.image ?: firstItemLabel

    /**
     * Null groups lists are skipped. The sort is stable, so bonus items with equal stepStart keep
     * their group order.
     */
    val sortedBonusItems: List<BonusItem>
        get() = (bonus ?: emptyList())
            .map { it.bonusItems ?: emptyList() }.flatten()
            .sortedWith(compareBy { it.stepStart })

    // Limit left after subtracting the quantities already available for display
    val adjustedLimit: LimitCounts
        get() = LimitCounts(
            (limit?.primaryLimit ?: 0) - (availableQtyForDisplay?.primaryCount ?: 0),
            (limit?.secondaryLimit ?: 0) - (availableQtyForDisplay?.secondaryCount ?: 0),
        )

    /**
     * Walks group, bonus item, then item, skipping null lists, and drops items whose label is
     * null.
     */
    val freeGoodsItems: List<CrossDiscountItem>
        get() = (bonus ?: emptyList()).asSequence().map { it.bonusItems ?: emptyList() }.flatten()
            .map { it.items ?: emptyList() }.flatten().filter { freeGoodItem -> freeGoodItem.label != null }.toList()

    companion object
}
