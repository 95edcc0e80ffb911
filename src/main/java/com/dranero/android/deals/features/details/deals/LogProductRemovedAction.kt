/*
 * Builds the ProductRemoved analytics event sent when a deal is taken out of the cart. Like the
 * other Log*Action classes, it is invoked with the tracker's TrackEventBuilder. It fills a
 * ProductRemoved builder from the Deals model, its first promotion item and the helpers on the
 * DealSegment. The event records the quantity before removal as originalQuantity, with a quantity
 * of 0.
 */
package com.dranero.android.deals.features.details.deals

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.segment.generated.ProductRemoved
import unnamed.TrackEventBuilder

/**
 * Product Removed
 * Sent when a product is removed.
 *
 * @property productPosition The position of the product.
 * @property oldQuantity The original quantity of the product before the event took place.
 * @property discountedPrice The discounted price of the product.
 */
internal class LogProductRemovedAction(
    private val promotion: Deals,
    private val oldQuantity: Int,
    private val segment: DealSegment,
    private val discountedPrice: Double,
    private val screenName: String,
    private val productPosition: Int,
    private val referrer: String,
) : (TrackEventBuilder) -> Unit {

    /**
     * For an oldQuantity of 6, the event carries originalQuantity 6 and quantity 0.
     */
    override fun invoke(track: TrackEventBuilder) {
        // Unlike the add event, basePrice falls back to 0.0 when the first promotion item has no
        // price entry. The name is the deal title, not the item name, because the item block below
        // never sets name.
        track.trackProductRemoved(
            ProductRemoved.Builder()
                .dealId(promotion.generalId)
                .cartId("")
                .name(promotion.title)
                .basePrice(promotion.pricesFromFirstPromotionItem.firstOrNull()?.originalPrice ?: 0.toDouble())
                .adjBasePrice(segment.segmentUtils.getFirstStepPrice(promotion))
                .category(if (promotion.isFreeGoodPromotion()) "PROMOTION_FREE_GOOD" else "PROMOTION_DISCOUNT")
                .dealDescription(promotion.description)
                .dealName(promotion.title)
                .imageUrl(promotion.image)
                .promotionType(promotion.type)
                .relevanceScore(promotion.score?.toDouble())
                .apply {
                    // When a first promotion item exists, its image replaces the deal image set
                    // above, since imageUrl is called again inside this block.
                    promotion.firstPromotionItem?.apply {
                        sku(sku)
                        imageUrl(image)
                        itemId(itemId)
                        vendorItemId(sourceData?.vendorItemId)
                        inventoryCount(inventoryCount?.toLong())
                        brand(null)
                        recommendationId(null)
                        recommendedQuantity(null)
                        recommendationType(null)
                        pointsEarned(null)
                        pointsRedeemed(null)
                        isMandatoryDeal(null)
                        maxQuantity(null)
                        expirationDate(null)
                        // Here this is the promotion item, so packaging describes the item and not
                        // the deal.
                        packaging((segment.volumeInfo.formatLabel(this)))
                    }
                }
                .originalQuantity(oldQuantity.toLong())
                .price(segment.segmentUtils.getVisibleDiscountedPrice(discountedPrice))
                .screenName(screenName)
                .position(productPosition.toLong())
                .referrer(referrer)
                .isSuggested(false)
                .quantity(0.toLong())
                .isRedemption(false)
                .quantityType("Cases")
                .unitsPerQuantity(null)
                .currency(segment.segmentUtils.getCurrency())
                .url(null)
                .removeMethod("Remove Button")
                .valueStream("DEALS")
                .build()
        )
    }
}
