package com.dranero.android.checkout.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.PickUpDateEventFactory

/**
 * PickUpDateEventFactory builds the whole payload; this class supplies only the cart and vendor
 * ids.
 */
internal class PickupDateConfirmed(
    private val cartId: String,
    private val vendorId: String
) : (AnalyticsTracker) -> Unit {

    override fun invoke(tracker: AnalyticsTracker) {
        tracker.trackPickUpDateConfirmed(
            PickUpDateEventFactory.createPickUpDateConfirmed(cartId = cartId, vendorId = vendorId)
        )
    }
}
