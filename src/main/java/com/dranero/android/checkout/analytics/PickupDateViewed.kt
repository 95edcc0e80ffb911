/*
 * When invoked, has PickUpDateEventFactory build a pick-up-date-viewed event from the stored cart
 * and vendor ids and passes it to trackPickUpDateViewed.
 */
package com.dranero.android.checkout.analytics

import unnamed.TrackEventBuilder
import unnamed.PickUpDateEventFactory

internal class PickupDateViewed(
    private val cartId: String,
    private val vendorId: String
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackPickUpDateViewed(
            PickUpDateEventFactory.createPickUpDateViewed(
                cartId = cartId, vendorId = vendorId
            )
        )
    }
}
