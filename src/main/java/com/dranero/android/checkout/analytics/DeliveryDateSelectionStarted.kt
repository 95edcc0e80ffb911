/*
 * When invoked, asks CheckoutEventFactory for a delivery-date-started event with the stored cart
 * and vendor ids, screen fixed to checkout_page and referrer fixed to Cart, and passes it to the
 * tracker.
 */
package com.dranero.android.checkout.analytics

import unnamed.TrackEventBuilder
import unnamed.CheckoutEventFactory

internal class DeliveryDateSelectionStarted(
    private val cartId: String,
    private val vendorId: String
): (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackCheckoutDeliveryDateStarted(
            CheckoutEventFactory.createDateStarted(
                cartId = cartId,
                screenName = "checkout_page",
                referrer = "Cart",
                vendorId = vendorId
            )
        )
    }
}
