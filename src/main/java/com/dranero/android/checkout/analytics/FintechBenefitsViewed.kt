/*
 * Sends one CheckoutBenefitsViewed event with pocId, country and screen checkout_page; the
 * constructor takes pocId first, the reverse of FintechBenefitsClicked, so positional arguments
 * must follow this order.
 */
package com.dranero.android.checkout.analytics

import com.segment.generated.CheckoutBenefitsViewed
import unnamed.TrackEventBuilder

internal class FintechBenefitsViewed(
    private val pocId: String,
    private val country: String,
): (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackCheckoutBenefitsViewed(
            CheckoutBenefitsViewed.Builder()
                .pocId(pocId)
                .country(country)
                .screenName("checkout_page")
                .build()
        )
    }
}
