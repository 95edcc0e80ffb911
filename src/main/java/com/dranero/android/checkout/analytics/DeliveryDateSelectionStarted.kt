package com.dranero.android.checkout.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.CheckoutEventFactory

/**
 * Marks the start of delivery date selection on checkout. The referrer is fixed to the cart
 * screen.
 */
internal class DeliveryDateSelectionStarted(
    private val cartId: String,
    private val vendorId: String
): (AnalyticsTracker) -> Unit {

    override fun invoke(tracker: AnalyticsTracker) {
        tracker.trackCheckoutDeliveryDateStarted(
            CheckoutEventFactory.createDateStarted(
                cartId = cartId,
                screenName = "checkout_page",
                referrer = "Cart",
                vendorId = vendorId
            )
        )
    }
}
