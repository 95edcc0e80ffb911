/*
 * Builds and sends one Remove All Products Opened event for a chunk of products, as a function
 * that is run with the tracker.
 */
package com.dranero.android.cart.analytics

import com.dranero.android.cart.entity.OrderInfo
import com.segment.generated.ProductsItem13
import com.segment.generated.RemoveAllProductsOpened
import unnamed.AnalyticsTracker8

/**
 * Sends the "Remove All Products Opened" event for one chunk of products.
 */
internal class RemoveAllProductsOpenedTrack(
    private val order: OrderInfo,
    private val batchId: String,
    private val uniqueSkus: HashSet<String>,
    private val chunk: MutableList<ProductsItem13>
) : (AnalyticsTracker8) -> Unit {
    /**
     * Each chunk's event repeats the order-level values: cartId, batchId, vendor id, the subtotal
     * as totalPriceRemoved (null when orderSummary is absent) and the full uniqueSkus count. So 12
     * distinct SKUs split over two chunks report 12 in both events.
     */
    override fun invoke(track: AnalyticsTracker8) {
        track.trackRemoveAllProductsOpened(
            RemoveAllProductsOpened.Builder()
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
