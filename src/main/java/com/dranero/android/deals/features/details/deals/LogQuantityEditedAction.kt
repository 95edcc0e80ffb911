/*
 * Builds the ProductQuantityEdited analytics event sent when the cart quantity of a deal changes.
 * It is invoked with the tracker's TrackEventBuilder. It fills a ProductQuantityEdited builder
 * from the Deals model, its first promotion item and the DealSegment helpers. Both oldQuantity and
 * newQuantity are recorded, so a change from 3 to 5 is sent as originalQuantity 3 and quantity 5.
 */
package com.dranero.android.deals.features.details.deals

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.deals.segment.model.EditMethod
import com.segment.generated.ProductQuantityEdited
import unnamed.TrackEventBuilder

/**
 * Product Quantity Edited
 * Sent when the quantity of the product is changed.
 *
 * @property productPosition The position of the product.
 * @property oldQuantity The original quantity of the product before the event took place.
 * @property newQuantity The new quantity of the product.
 */
internal class LogQuantityEditedAction(
    private val promotion: Deals,
    private val editMethod: EditMethod?,
    private val newQuantity: Int,
    private val screenName: String,
    private val oldQuantity: Int,
    private val segment: DealSegment,
    private val referrer: String,
    private val productPosition: Int,
) : (TrackEventBuilder) -> Unit {

    override fun invoke(track: TrackEventBuilder) {

        // Unlike the add and remove events, no discounted price is passed in. The price sent is
        // the price of the first price entry of the first promotion item, or null when there is
        // none.
        val price = promotion.pricesFromFirstPromotionItem.firstOrNull()?.price

        // editMethod is optional, and its type is sent as null when none is given.
        track.trackProductQuantityEdited(ProductQuantityEdited.Builder()
            .dealId(promotion.generalId)
            .cartId("")
            .dealDescription(promotion.description)
            .dealName(promotion.title)
            .category(if (promotion.isFreeGoodPromotion()) "PROMOTION_FREE_GOOD" else "PROMOTION_DISCOUNT")
            .promotionType(promotion.type)
            .basePrice(promotion.pricesFromFirstPromotionItem.firstOrNull()?.originalPrice)
            .adjBasePrice(segment.segmentUtils.getFirstStepPrice(promotion))
            .relevanceScore(promotion.score?.toDouble())
            .apply {
                // Item fields, including the explicit nulls such as isRedemption, are set only
                // when the deal has a first promotion item.
                promotion.firstPromotionItem?.apply {
                    sku(sku)
                    name(name)
                    // Here this is the promotion item, so the label is built from it.
                    packaging((segment.volumeInfo.formatLabel(this)))
                    imageUrl(image)
                    itemId(itemId)
                    inventoryCount(inventoryCount?.toLong())
                    vendorItemId(sourceData?.vendorItemId)
                    brand(null)
                    recommendationType(null)
                    recommendedQuantity(null)
                    recommendationId(null)
                    pointsEarned(null)
                    pointsRedeemed(null)
                    isRedemption(null)
                    isMandatoryDeal(null)
                    maxQuantity(null)
                    expirationDate(null)
                }
            }
            .editMethod(editMethod?.type)
            .quantity(newQuantity.toLong())
            .screenName(screenName)
            .originalQuantity(oldQuantity.toLong())
            .price(segment.segmentUtils.getVisibleDiscountedPrice(price))
            .unitsPerQuantity(null)
            .quantityType("Cases")
            .referrer(referrer)
            .isSuggested(false)
            .position(productPosition.toLong())
            .currency(segment.segmentUtils.getCurrency())
            .url(null)
            .valueStream("DEALS")
            .build()
        )
    }
}
