/*
 * When invoked, asks PickUpDateEventFactory for a pick-up-date-confirmed event built from the
 * stored cart and vendor ids and passes it to trackPickUpDateConfirmed.
 */
package com.dranero.android.checkout.analytics

import unnamed.TrackEventBuilder
import unnamed.PickUpDateEventFactory

internal class PickupDateConfirmed(
    private val cartId: String,
    private val vendorId: String
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackPickUpDateConfirmed(
            PickUpDateEventFactory.createPickUpDateConfirmed(cartId = cartId, vendorId = vendorId)
        )
    }
}
