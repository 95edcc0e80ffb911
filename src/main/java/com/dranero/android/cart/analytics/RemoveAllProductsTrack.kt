/*
 * Builds and sends one Remove All Products event for a chunk of the removed products, as a
 * function that is run with the tracker. It also carries the label of the button that started the
 * removal.
 */
package com.dranero.android.cart.analytics

import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.sdk.commons.extensions.getCurrencyCode
import com.segment.generated.ProductsItem11
import com.segment.generated.RemoveAllProducts
import unnamed.AnalyticsTracker8

/**
 * Sends the "Remove All Products" event for one chunk of the removed products.
 */
internal class RemoveAllProductsTrack(
    private val orderInfo: OrderInfo,
    private val batchId: String,
    private val buttonLabel: String,
    private val analytics: SegmentCartAnalytics,
    private val uniqueSkus: HashSet<String>,
    private val chunk: MutableList<ProductsItem11>
) : (AnalyticsTracker8) -> Unit {
    /**
     * The currency code comes from the analytics object's locale. totalPriceRemoved is the whole
     * order subtotal, or null without an order summary, and uniqueSkusRemoved is the size of the
     * full SKU set rather than the chunk's size. Both therefore repeat unchanged in every chunk of
     * the same batch.
     */
    override fun invoke(track: AnalyticsTracker8) {
        track.trackRemoveAllProducts(
            RemoveAllProducts.Builder()
                .cartId(orderInfo.cartId)
                .batchId(batchId)
                .buttonLabel(buttonLabel)
                .currency(getCurrencyCode(analytics.getLocale()))
                .screenName("Cart")
                .totalPriceRemoved(orderInfo.orderSummary?.subtotal?.toDouble())
                .uniqueSkusRemoved(uniqueSkus.size.toLong())
                .vendorId(orderInfo.vendor.id)
                .products(chunk)
                .build()
        )
    }
}
