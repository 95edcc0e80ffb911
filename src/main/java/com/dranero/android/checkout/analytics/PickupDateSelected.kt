/*
 * Sends a pick-up-date-selected event, built by PickUpDateEventFactory from the stored cart and
 * vendor ids, through trackPickUpDateSelected.
 */
package com.dranero.android.checkout.analytics

import unnamed.TrackEventBuilder
import unnamed.PickUpDateEventFactory

internal class PickupDateSelected(
    private val cartId: String,
    private val vendorId: String
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackPickUpDateSelected(
            PickUpDateEventFactory.createPickUpDateSelected(cartId = cartId, vendorId = vendorId)
        )
    }
}
