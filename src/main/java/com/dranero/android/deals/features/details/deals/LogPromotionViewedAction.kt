/*
 * Builds the DetailsPageViewed analytics event for a deal details page.
 * DealSegment.logPromotionViewed creates it after resolving vendorId and storeId, and the tracker
 * then invokes it with a TrackEventBuilder. Deal fields come from the Deals model and item fields
 * from the first entry of items. Price, currency and packaging come from the segment's helpers.
 */
package com.dranero.android.deals.features.details.deals

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.segment.generated.DetailsPageViewed
import unnamed.TrackEventBuilder

/**
 * Details Page Viewed
 * Sent when a user visits a Deal Details page.
 * @property position The position of the deal.
 * @property discountedPrice The calculated price with the discount.
 */
internal class LogPromotionViewedAction(
    private val promotion: Deals,
    private val segment: DealSegment,
    private val discountedPrice: Double?,
    private val screenName: String,
    private val position: Int,
    private val referrerScreen: String,
    private val page: Int,
    private val pageItemCount: Int,
    private val vendorId: String?,
    private val storeId: String?,

    ) : (TrackEventBuilder) -> Unit {


    /**
     * discountedPrice may be null and is passed as is to getVisibleDiscountedPrice.
     */
    override fun invoke(track: TrackEventBuilder) {
        val promoType = if (promotion.isFreeGoodPromotion()) "PROMOTION_FREE_GOOD" else "PROMOTION_DISCOUNT"
        // The page index arrives zero-based and is sent one-based, so page 0 is reported as 1.
        track.trackDetailsPageViewed(DetailsPageViewed.Builder()
            .dealName(promotion.title)
            .category(promoType)
            .dealId(promotion.generalId)
            .dealDescription(promotion.description)
            .minimumQuantity(null)
            .daysRemaining(null)
            .promotionType(promotion.type)
            .adjBasePrice(segment.segmentUtils.getFirstStepPrice(promotion))
            .vendorId(vendorId)
            .storeId(storeId)
            .vendorDealId(promotion.vendorDealId)
            .apply {
                // Item fields are set only when items is non-null and non-empty. A missing item
                // name is sent as an empty string rather than left out.
                promotion.items?.firstOrNull()?.let { promotionItem ->
                        name(promotionItem.name ?: "")
                        sku(promotionItem.sku)
                        imageUrl(promotionItem.image)
                        packaging(segment.volumeInfo.formatLabel(promotionItem))
                        // The base price is looked up in the prices map by this item's itemId,
                        // taking the first entry's originalPrice. It is null when any step along
                        // the way is missing.
                        basePrice(promotion.prices?.items?.get(promotionItem.itemId)?.firstOrNull()?.originalPrice)
                        recommendedQuantity(null)
                        brand(null)
                        inventoryCount(promotionItem.inventoryCount?.toLong())
                        itemId(promotionItem.itemId)
                        vendorItemId(promotionItem.sourceData?.vendorItemId)
                }
            }
            .price(segment.segmentUtils.getVisibleDiscountedPrice(discountedPrice))
            .currency(segment.segmentUtils.getCurrency())
            .screenName(screenName)
            .isSuggested(false)
            .url(null)
            .position(position.toLong())
            .referrer(referrerScreen)
            .page_((page + 1).toLong()) //sent one-indexed
            .pageItemCount(pageItemCount.toLong())
            .build()
        )
    }
}
