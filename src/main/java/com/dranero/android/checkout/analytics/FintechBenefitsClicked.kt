/*
 * Sends one CheckoutBenefitsClicked event carrying the stored country and pocId with the screen
 * name fixed to checkout_page, and both values are passed through unchanged.
 */
package com.dranero.android.checkout.analytics

import com.segment.generated.CheckoutBenefitsClicked
import unnamed.TrackEventBuilder

internal class FintechBenefitsClicked(
    private val country: String,
    private val pocId: String,
): (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackCheckoutBenefitsClicked(
            CheckoutBenefitsClicked.Builder()
                .country(country)
                .pocId(pocId)
                .screenName("checkout_page")
                .build()
        )
    }
}
