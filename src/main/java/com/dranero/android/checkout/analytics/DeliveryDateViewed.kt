package com.dranero.android.checkout.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.CheckoutEventFactory

/**
 * Unlike the other checkout events here, the screen name comes from the caller rather than being
 * fixed.
 */
internal class DeliveryDateViewed(
    private val screenName: String,
    private val cartId: String,
    private val vendorId: String
): (AnalyticsTracker) -> Unit {

    override fun invoke(tracker: AnalyticsTracker) {
        tracker.trackCheckoutDeliveryDateViewed(
            CheckoutEventFactory.createDateViewed(
                screenName = screenName,
                cartId = cartId,
                vendorId = vendorId
            )
        )
    }
}
