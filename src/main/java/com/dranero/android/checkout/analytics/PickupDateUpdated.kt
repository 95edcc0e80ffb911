/*
 * Sends a pick-up-date-updated event through trackPickUpDateUpdated, forwarding the cart and
 * vendor ids plus the currentDate string unchanged to PickUpDateEventFactory.
 */
package com.dranero.android.checkout.analytics

import unnamed.TrackEventBuilder
import unnamed.PickUpDateEventFactory

internal class PickupDateUpdated(
    private val cartId: String,
    private val vendorId: String,
    private val currentDate: String
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackPickUpDateUpdated(
            PickUpDateEventFactory.createPickUpDateUpdated(
                cartId = cartId, vendorId = vendorId, currentDate = currentDate
            )
        )
    }
}
