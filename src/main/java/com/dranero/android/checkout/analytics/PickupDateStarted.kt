/*
 * Sends a pick-up-date-started event built by PickUpDateEventFactory from the cart and vendor ids;
 * unlike the other pick-up events here, it also passes a fixed checkout_page screen name.
 */
package com.dranero.android.checkout.analytics

import unnamed.TrackEventBuilder
import unnamed.PickUpDateEventFactory

internal class PickupDateStarted(
    private val cartId: String,
    private val vendorId: String
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackPickUpDateStarted(
            PickUpDateEventFactory.createPickUpDateStarted(
                cartId = cartId,
                vendorId = vendorId,
                screenName = "checkout_page"
            )
        )
    }
}
