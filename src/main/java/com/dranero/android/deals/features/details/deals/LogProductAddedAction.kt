/*
 * Builds the ProductAdded analytics event for a deal that the user adds to the cart. An instance
 * is a function over TrackEventBuilder, so the tracker calls invoke with its builder. Deal fields
 * come from the Deals model and item fields from its first promotion item. Price, first-step
 * price, currency and packaging label come from the DealSegment passed in.
 */
package com.dranero.android.deals.features.details.deals

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.segment.generated.ProductAdded
import unnamed.TrackEventBuilder

/**
 * Product Added.
 * Sent when a user adds a product to the cart.
 * @property productPosition The position of the product.
 * @property discountedPrice The calculated price with the discount.
 * **/

@Suppress("ComplexCondition")
internal class LogProductAddedAction(
    private val promotion: Deals,
    private val newQuantity: Int,
    private val screenName: String,
    private val productPosition: Int,
    private val segment: DealSegment,
    private val discountedPrice: Double,
    private val referrer: String,
) : (TrackEventBuilder) -> Unit {

    override fun invoke(track: TrackEventBuilder) {

        // Base price is the originalPrice of the first price entry of the first promotion item, or
        // null when there is none. The category switches between free-good and discount on
        // isFreeGoodPromotion. The price is the discountedPrice passed in, made visible by
        // segmentUtils. originalQuantity is fixed at 0, so an add of 4 reports quantity 4 and
        // originalQuantity 0.
        track.trackProductAdded(ProductAdded.Builder()
            .dealId(promotion.generalId)
            .dealDescription(promotion.description)
            .dealName(promotion.title)
            .cartId("")
            .category(if (promotion.isFreeGoodPromotion()) "PROMOTION_FREE_GOOD" else "PROMOTION_DISCOUNT")
            .promotionType(promotion.type)
            .basePrice(promotion.pricesFromFirstPromotionItem.firstOrNull()?.originalPrice)
            .adjBasePrice(segment.segmentUtils.getFirstStepPrice(promotion))
            .relevanceScore(promotion.score?.toDouble())
            .valueStream("DEALS")
            .apply {
                // Item fields are set only when the deal has a first promotion item; otherwise
                // they stay unset on the builder.
                promotion.firstPromotionItem?.apply {
                    itemId(itemId)
                    imageUrl(image)
                    inventoryCount(inventoryCount?.toLong())
                    vendorItemId(sourceData?.vendorItemId)
                    sku(sku)
                    name(name)
                    // Here this is the promotion item itself, so the packaging label is formatted
                    // from that item.
                    packaging((segment.volumeInfo.formatLabel(this)))

                    // When an item is present, these fields are always sent as explicit nulls for
                    // a deal add.
                    brand(null)
                    recommendationType(null)
                    recommendedQuantity(null)
                    recommendationId(null)
                    pointsEarned(null)
                    pointsRedeemed(null)
                    isMandatoryDeal(null)
                    maxQuantity(null)
                    expirationDate(null)
                }
            }
            .quantity(newQuantity.toLong())
            .screenName(screenName)
            .originalQuantity(0L)
            .isRedemption(false)
            .isSuggested(false)
            .position(productPosition.toLong())
            .price(segment.segmentUtils.getVisibleDiscountedPrice(discountedPrice))
            .quantityType("Cases")
            .unitsPerQuantity(null)
            .currency(segment.segmentUtils.getCurrency())
            .referrer(referrer)
            .url(null)
            .addMethod("Add Button")
            .build()
        )
    }
}
