/*
 * Builds a cart-viewed event for one chunk of products, tagged with the caller's batch id, and
 * sends it when invoked with a tracker. Cart, vendor, referrer and minimum-order status come from
 * the order info. Currency is derived from the locale reported by the analytics object.
 */
package com.dranero.android.cart.analytics

import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.sdk.commons.extensions.getCurrencyCode
import com.segment.generated.CartViewed
import com.segment.generated.ProductsItem2

import unnamed.TrackEventBuilder

@Suppress("MagicNumber")
internal class CartViewedAction(
    private val batchId: String,
    private val orderInfo: OrderInfo,
    private val analytics: SegmentCartAnalytics,
    private val chunk: List<ProductsItem2>,
) : (TrackEventBuilder) -> Unit {
    /**
     * Each amount falls back to 0.0 when the order summary or that field is null, so a missing
     * summary reports revenue, tax, shipping and total all as 0.0. The delivery date and
     * flexible-date flag are always null, and the relevance score is always 0.0.
     */
    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackCartViewed(
            CartViewed.Builder()
                .batchId(batchId)
                .cartId(orderInfo.cartId)
                .vendorId(orderInfo.vendor.id)
                .currency(getCurrencyCode(locale = analytics.locale()))
                .deliveryDate(null)
                .isFlexibleDateAvailable(null)
                .orderMinimumStatus(orderInfo.minimumOrder.orderMinimumStatus)
                .referrer(orderInfo.referrer)
                .products(chunk)
                .revenue(orderInfo.orderSummary?.subtotal?.toDouble() ?: 0.0)
                .tax(orderInfo.orderSummary?.tax?.toDouble() ?: 0.0)
                .shipping(orderInfo.orderSummary?.deliveryCost?.toDouble() ?: 0.0)
                .total(orderInfo.orderSummary?.total?.toDouble() ?: 0.0)
                .relevanceScore(0.0)
                .build(),
        )
    }
}
