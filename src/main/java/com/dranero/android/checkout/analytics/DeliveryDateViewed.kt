/*
 * When invoked, asks CheckoutEventFactory for a delivery-date-viewed event from the stored cart
 * and vendor ids and a caller-supplied screen name, then passes it to the tracker.
 */
package com.dranero.android.checkout.analytics

import unnamed.TrackEventBuilder
import unnamed.CheckoutEventFactory

internal class DeliveryDateViewed(
    private val screenName: String,
    private val cartId: String,
    private val vendorId: String
): (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackCheckoutDeliveryDateViewed(
            CheckoutEventFactory.createDateViewed(
                screenName = screenName,
                cartId = cartId,
                vendorId = vendorId
            )
        )
    }
}
