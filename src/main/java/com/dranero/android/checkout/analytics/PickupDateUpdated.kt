package com.dranero.android.checkout.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.PickUpDateEventFactory

/**
 * currentDate is forwarded to the factory exactly as given, with no parsing or formatting here.
 */
internal class PickupDateUpdated(
    private val cartId: String,
    private val vendorId: String,
    private val currentDate: String
) : (AnalyticsTracker) -> Unit {

    override fun invoke(tracker: AnalyticsTracker) {
        tracker.trackPickUpDateUpdated(
            PickUpDateEventFactory.createPickUpDateUpdated(
                cartId = cartId, vendorId = vendorId, currentDate = currentDate
            )
        )
    }
}
