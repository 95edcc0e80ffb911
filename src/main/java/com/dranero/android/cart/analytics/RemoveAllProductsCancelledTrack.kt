/*
 * Builds and sends one Remove All Products Cancelled event for a chunk of products, as a function
 * that is run with the tracker.
 */
package com.dranero.android.cart.analytics

import com.dranero.android.cart.entity.OrderInfo
import com.segment.generated.ProductsItem12
import com.segment.generated.RemoveAllProductsCancelled
import unnamed.AnalyticsTracker8

/**
 * Sends the "Remove All Products Cancelled" event for one chunk of products.
 */
internal class RemoveAllProductsCancelledTrack(
    private val order: OrderInfo,
    private val batchId: String,
    private val uniqueSkus: HashSet<String>,
    private val chunk: MutableList<ProductsItem12>
) : (AnalyticsTracker8) -> Unit {
    /**
     * Only the products differ between chunks. The cartId, batchId, vendor id, the order subtotal
     * as totalPriceRemoved (null without an order summary) and the size of the whole uniqueSkus
     * set repeat in every event, so 12 distinct SKUs report 12 each time.
     */
    override fun invoke(track: AnalyticsTracker8) {
        track.trackRemoveAllProductsCancelled(
            RemoveAllProductsCancelled.Builder()
                .cartId(order.cartId)
                .batchId(batchId)
                .screenName("Cart")
                .totalPriceRemoved(order.orderSummary?.subtotal?.toDouble())
                .uniqueSkusRemoved(uniqueSkus.size.toLong())
                .vendorId(order.vendor.id)
                .products(chunk)
                .build()
        )
    }
}
