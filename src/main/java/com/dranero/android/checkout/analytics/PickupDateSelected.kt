package com.dranero.android.checkout.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.PickUpDateEventFactory

/**
 * PickUpDateEventFactory builds the payload from just the cart and vendor ids.
 */
internal class PickupDateSelected(
    private val cartId: String,
    private val vendorId: String
) : (AnalyticsTracker) -> Unit {

    override fun invoke(tracker: AnalyticsTracker) {
        tracker.trackPickUpDateSelected(
            PickUpDateEventFactory.createPickUpDateSelected(cartId = cartId, vendorId = vendorId)
        )
    }
}
