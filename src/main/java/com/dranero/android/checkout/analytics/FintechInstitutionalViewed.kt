/*
 * Sends one CheckoutInstitutionalViewed event with the stored country and pocId and screen
 * checkout_page; its constructor takes country first, the reverse of FintechInstitutionalClicked.
 */
package com.dranero.android.checkout.analytics

import com.segment.generated.CheckoutInstitutionalViewed
import unnamed.TrackEventBuilder

internal class FintechInstitutionalViewed(
    private val country: String,
    private val pocId: String,
): (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackCheckoutInstitutionalViewed(
            CheckoutInstitutionalViewed.Builder()
                .country(country)
                .pocId(pocId)
                .screenName("checkout_page")
                .build()
        )
    }
}
