package com.dranero.android.checkout.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.PickUpDateEventFactory

/**
 * PickUpDateEventFactory builds the payload from just the cart and vendor ids.
 */
internal class PickupDateViewed(
    private val cartId: String,
    private val vendorId: String
) : (AnalyticsTracker) -> Unit {

    override fun invoke(tracker: AnalyticsTracker) {
        tracker.trackPickUpDateViewed(
            PickUpDateEventFactory.createPickUpDateViewed(
                cartId = cartId, vendorId = vendorId
            )
        )
    }
}
