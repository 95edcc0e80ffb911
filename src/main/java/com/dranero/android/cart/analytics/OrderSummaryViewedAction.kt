/*
 * Reports that the Cart order summary was viewed. Cart id, vendor id and the viewed method's value
 * are sent directly. The summary item list is produced by the analytics object from the summary
 * metadata and the total string.
 */
package com.dranero.android.cart.analytics

import com.segment.generated.OrderSummaryViewed

import unnamed.TrackEventBuilder
import unnamed.OrderSummaryMetadata

@Suppress("MagicNumber")
internal class OrderSummaryViewedAction(
    private val cartId: String,
    private val vendorId: String,
    private val viewedMethod: SegmentCartAnalytics.OrderSummaryViewedMethod,
    private val analytics: SegmentCartAnalytics,
    private val orderSummary: OrderSummaryMetadata,
    private val total: String,
) : (TrackEventBuilder) -> Unit {
    /**
     * The value stream is fixed at CART_CHECKOUT, the same value the quantity-edited event sends.
     */
    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackOrderSummaryViewed(
            OrderSummaryViewed.Builder()
                .cartId(cartId)
                .vendorId(vendorId)
                .screenName("Cart")
                .valueStream("CART_CHECKOUT")
                .viewedMethod(viewedMethod.value)
                .orderSummary(analytics.orderSummaryItemsFor(orderSummary, total))
                .build(),
        )
    }
}
