package com.dranero.android.checkout.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.PickUpDateEventFactory

/**
 * This is the only pickup event here that passes a screen name, fixed to the checkout page.
 */
internal class PickupDateStarted(
    private val cartId: String,
    private val vendorId: String
) : (AnalyticsTracker) -> Unit {

    override fun invoke(tracker: AnalyticsTracker) {
        tracker.trackPickUpDateStarted(
            PickUpDateEventFactory.createPickUpDateStarted(
                cartId = cartId,
                vendorId = vendorId,
                screenName = "checkout_page"
            )
        )
    }
}
