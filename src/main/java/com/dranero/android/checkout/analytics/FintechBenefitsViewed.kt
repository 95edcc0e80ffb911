package com.dranero.android.checkout.analytics

import com.segment.generated.CheckoutBenefitsViewed
import com.dranero.android.sdk.analytics.AnalyticsTracker

/**
 * Takes pocId before country, the reverse of FintechBenefitsClicked. Named arguments keep the two
 * apart.
 */
internal class FintechBenefitsViewed(
    private val pocId: String,
    private val country: String,
): (AnalyticsTracker) -> Unit {

    override fun invoke(tracker: AnalyticsTracker) {
        tracker.trackCheckoutBenefitsViewed(
            CheckoutBenefitsViewed.Builder()
                .pocId(pocId)
                .country(country)
                .screenName("checkout_page")
                .build()
        )
    }
}
