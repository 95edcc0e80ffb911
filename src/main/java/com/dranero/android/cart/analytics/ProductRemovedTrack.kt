/*
 * Builds and sends one Product Removed event for a single cart item, combining fields from the
 * order, the item and the item's product analytics data. The class is a function from the tracker
 * to Unit, so an instance can be handed to code that supplies the tracker and runs it. Nothing is
 * sent until invoke is called.
 */
package com.dranero.android.cart.analytics

import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.sdk.commons.extensions.getCurrencyCode
import com.segment.generated.ProductRemoved
import unnamed.AnalyticsTracker8
import unnamed.ProductCommons

/**
 * Sends the "Product Removed" event for a single cart item.
 */
internal class ProductRemovedTrack(
    private val order: OrderInfo?,
    private val item: ProductCommons,
    private val analytics: SegmentCartAnalytics,
    private val method: String
) : (AnalyticsTracker8) -> Unit {

    /**
     * A null order gives empty strings for cartId, vendorId, storeId and referrer instead of
     * failing. A missing productAnalytics gives an empty brand and category and false for
     * isSuggested and isDefaultRecommendation.
     */
    override fun invoke(track: AnalyticsTracker8) {
        // Both price and basePrice take the discounted unit price, and quantity and
        // originalQuantity both take the current quantity, so a removed item of 3 at 2.50 reports
        // 3, 3, 2.50 and 2.50. The item's points go out as pointsRedeemed, and the currency code
        // comes from the locale that the analytics object returns.
        track.trackProductRemoved(
            ProductRemoved.Builder()
                .cartId(order?.cartId.orEmpty())
                .vendorId(order?.vendor?.id.orEmpty())
                .storeId(order?.vendor?.id.orEmpty())
                .basePrice(item.unitPriceInclDiscount.toDouble())
                .imageUrl(analytics.nullIfBlankFor(item.imageUrl))
                .isRedemption(item.points > 0)
                .inventoryCount(item.inventoryCount)
                .name(item.title)
                .originalQuantity(item.quantity.toLong())
                .pointsEarned(null)
                .pointsRedeemed(item.points.toLong())
                .price(item.unitPriceInclDiscount.toDouble())
                .quantity(item.quantity.toLong())
                .sku(item.sku)
                .url(null)
                .screenName("Cart")
                .referrer(order?.referrer.orEmpty())
                .removeMethod(method)
                .itemId(analytics.nullIfBlankFor(item.productId))
                .vendorItemId(analytics.nullIfBlankFor(item.vendorItemId))
                .brand(item.productAnalytics?.brand.orEmpty())
                .category(item.productAnalytics?.category.orEmpty())
                .dealDescription(analytics.nullIfBlankFor(item.productAnalytics?.dealDescription))
                .dealId(analytics.nullIfBlankFor(item.productAnalytics?.dealId))
                .isSuggested(item.productAnalytics?.isSuggested ?: false)
                .recommendationId(analytics.nullIfBlankFor(item.productAnalytics?.recommendationId))
                .recommendationType(analytics.nullIfBlankFor(item.productAnalytics?.recommendationType))
                .recommendedQuantity(analytics.nullIfBlankFor(item.productAnalytics?.recommendationQuantity)?.toLong())
                .position(analytics.longOrZeroFor(item.productAnalytics?.position?.toLong()))
                .isDefaultRecommendation(item.productAnalytics?.isDefaultRecommendation ?: false)
                .promotionType(analytics.nullIfBlankFor(item.productAnalytics?.promotionType))
                .isRedemption(item.productAnalytics?.isRedemption)
                .isMandatoryDeal(null)
                .maxQuantity(null)
                .expirationDate(null)
                .daysLeft(item.daysToExpire?.toLong())
                .fifoRangeColor(analytics.nullIfBlankFor(item.agingGroup))
                .relevanceScore(analytics.doubleOrZeroFor(item.productAnalytics?.relevanceScore?.toDouble()))
                .pageItemCount(item.productAnalytics?.pageItemCount?.toLong())
                .page_(item.productAnalytics?.page?.toLong())
                .vendorDealId(item.productAnalytics?.vendorDealId)
                .currency(getCurrencyCode(analytics.getLocale()))
                .valueStream("CART_CHECKOUT")
                .build()
        )
    }
}
