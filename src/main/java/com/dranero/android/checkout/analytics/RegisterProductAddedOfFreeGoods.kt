/*
 * Reports one chosen free-good item as a product-added event from the free-goods selection screen.
 * The deal id, expiration date, maximum quantity and promotion type come from the free good. The
 * id, name, image, sku, vendor item id and quantity come from the item. Most other fields are
 * fixed empty strings, zeros or false.
 */
package com.dranero.android.checkout.analytics

import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.FreeGoodItem
import com.segment.generated.ProductAdded
import unnamed.TrackEventBuilder

internal class RegisterProductAddedOfFreeGoods(
    private val cartId: String,
    private val analytics: SegmentCheckoutAnalytics,
    private val freeGood: FreeGood,
    private val freeGoodItem: FreeGoodItem
) : (TrackEventBuilder) -> Unit {

    /**
     * isMandatoryDeal is true only when freeGood.type equals FreeGood.REQUIRED, and promotionType
     * carries that same type unchanged. Because position uses indexOf, an item that appears twice
     * in freeGoodItems gets the place of its first match. cartId and the locale-tag currency are
     * the only values taken from neither the free good nor the item, and a null localeTag becomes
     * an empty string.
     */
    override fun invoke(tracker: TrackEventBuilder) {
        // position is the item's one-based place in freeGood.freeGoodItems, so the third item gives 3. An
        // item not in the list gives 0 because indexOf returns -1. A null maxQuantity is sent as
        // null.
        tracker.trackProductAdded(
            ProductAdded.Builder()
                .addMethod("Add Button")
                .basePrice(0.0)
                .brand("")
                .cartId(cartId)
                .category("")
                .currency(analytics.localeTag ?: "")
                .dealDescription("")
                .dealId(freeGood.dealId)
                .dealName("")
                .expirationDate(freeGood.freeGoodExpirationDate)
                .filterCategoriesApplied(listOf<Any>())
                .imageUrl(freeGoodItem.image)
                .inventoryCount(0L)
                .isDefaultRecommendation(null)
                .isMandatoryDeal(freeGood.type == FreeGood.REQUIRED)
                .isRedemption(false)
                .isSuggested(false)
                .itemId(freeGoodItem.id)
                .maxQuantity(freeGood.maxQuantity?.toLong())
                .name(freeGoodItem.name)
                .originalQuantity(0L)
                .packaging("")
                .page_(0L)
                .pageItemCount(0L)
                .pointsEarned(0.0)
                .pointsRedeemed(0L)
                .position((freeGood.freeGoodItems.indexOf(freeGoodItem) + 1).toLong())
                .price(0.0)
                .promotionType(freeGood.type)
                .quantity(freeGoodItem.quantity.toLong())
                .quantityType("")
                .queryId("")
                .recommendationId("")
                .recommendationType("")
                .recommendedQuantity(0L)
                .referrer("")
                .relevanceScore(0.0)
                .score(0.0)
                .screenName("Select Free Goods")
                .sku(freeGoodItem.sku)
                .storeId("")
                .unitsPerQuantity(0L)
                .url("")
                .valueStream("")
                .vendorId("")
                .vendorItemId(freeGoodItem.vendorItemId)
                .vendorDealId("")
                .valueStream("")
                .build()
        )
    }
}
