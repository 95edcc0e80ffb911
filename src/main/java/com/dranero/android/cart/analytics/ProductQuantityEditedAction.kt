/*
 * Builds a product-quantity-edited event for one Cart product when invoked with a tracker. Any
 * order field falls back to an empty string when the order info is null, covering cart, store,
 * vendor and referrer. Many product analytics fields go through the analytics object's
 * nullIfBlankFor, longOrZeroFor and doubleOrZeroFor helpers before being set. Currency comes from
 * the analytics locale, and the value stream is fixed at CART_CHECKOUT.
 */
package com.dranero.android.cart.analytics

import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import com.dranero.android.sdk.commons.extensions.getCurrencyCode
import com.segment.generated.ProductQuantityEdited

import unnamed.TrackEventBuilder
import unnamed.ProductCommons

/**
 * orderInfo, originalQuantity and typeEditor may each be null, becoming empty strings or null
 * fields. discountCtaMessageEnabled decides whether the discount CTA message is sent as the label;
 * when false, the label is null.
 */
@Suppress("MagicNumber")
internal class ProductQuantityEditedAction(
    private val orderInfo: OrderInfo?,
    private val product: ProductCommons,
    private val analytics: SegmentCartAnalytics,
    private val originalQuantity: Int?,
    private val typeEditor: TypeEditor?,
    private val discountCtaMessageEnabled: Boolean,
) : (TrackEventBuilder) -> Unit {
    /**
     * Base price and price both use the unit price including discount, so they always match, and
     * the point count is sent as pointsRedeemed. When product analytics is null, brand and
     * category become empty strings, isSuggested and isDefaultRecommendation become false, and
     * page, page item count and vendor deal id stay null. Recommended quantity goes through
     * nullIfBlankFor before conversion to Long, so a missing value stays null. Points earned, url,
     * mandatory-deal flag, max quantity and expiration date are always null.
     */
    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackProductQuantityEdited(
            ProductQuantityEdited.Builder()
                .cartId(orderInfo?.cartId.orEmpty())
                .storeId(orderInfo?.vendor?.id.orEmpty())
                .basePrice(product.unitPriceInclDiscount.toDouble())
                .imageUrl(analytics.nullIfBlankFor(product.imageUrl))
                .isRedemption(product.points > 0)
                .inventoryCount(product.inventoryCount)
                .name(product.title)
                .originalQuantity(originalQuantity?.toLong())
                .pointsEarned(null)
                .pointsRedeemed(product.points.toLong())
                .price(product.unitPriceInclDiscount.toDouble())
                .quantity(product.quantity.toLong())
                .sku(product.sku)
                .editMethod(typeEditor?.value)
                .url(null)
                .screenName("Cart")
                .vendorId(orderInfo?.vendor?.id.orEmpty())
                .itemId(analytics.nullIfBlankFor(product.productId))
                .vendorItemId(analytics.nullIfBlankFor(product.vendorItemId))
                .brand(product.productAnalytics?.brand.orEmpty())
                .category(product.productAnalytics?.category.orEmpty())
                .dealDescription(analytics.nullIfBlankFor(product.productAnalytics?.dealDescription))
                .dealId(analytics.nullIfBlankFor(product.productAnalytics?.dealId))
                .label(product.discountInfo.ctaMessage.takeIf { discountCtaMessageEnabled })
                .isSuggested(product.productAnalytics?.isSuggested ?: false)
                .recommendationId(analytics.nullIfBlankFor(product.productAnalytics?.recommendationId))
                .recommendationType(analytics.nullIfBlankFor(product.productAnalytics?.recommendationType))
                .recommendedQuantity(
                    product.productAnalytics?.recommendationQuantity
                        ?.let { analytics.nullIfBlankFor(it) }
                        ?.toLong(),
                )
                .position(analytics.longOrZeroFor(product.productAnalytics?.position?.toLong()))
                .isDefaultRecommendation(product.productAnalytics?.isDefaultRecommendation ?: false)
                .promotionType(analytics.nullIfBlankFor(product.productAnalytics?.promotionType))
                .isRedemption(product.productAnalytics?.isRedemption)
                .isMandatoryDeal(null)
                .maxQuantity(null)
                .expirationDate(null)
                .daysLeft(product.daysToExpire?.toLong())
                .fifoRangeColor(analytics.nullIfBlankFor(product.agingGroup))
                .relevanceScore(analytics.doubleOrZeroFor(product.productAnalytics?.relevanceScore?.toDouble()))
                .pageItemCount(product.productAnalytics?.pageItemCount?.toLong())
                .page_(product.productAnalytics?.page?.toLong())
                .vendorDealId(product.productAnalytics?.vendorDealId)
                .currency(getCurrencyCode(locale = analytics.locale()))
                .referrer(orderInfo?.referrer.orEmpty())
                .valueStream("CART_CHECKOUT")
                .build(),
        )
    }
}
