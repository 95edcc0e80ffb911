/*
 * Sends one CheckoutInstitutionalClicked event through trackCheckoutInstitutionalClicked with the
 * stored pocId and country and the screen name fixed to checkout_page; the constructor takes pocId
 * before country.
 */
package com.dranero.android.checkout.analytics

import com.segment.generated.CheckoutInstitutionalClicked
import unnamed.TrackEventBuilder

internal class FintechInstitutionalClicked(
    private val pocId: String,
    private val country: String,
): (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackCheckoutInstitutionalClicked(
            CheckoutInstitutionalClicked.Builder()
                .pocId(pocId)
                .country(country)
                .screenName("checkout_page")
                .build()
        )
    }
}
