package com.dranero.android.cart.analytics

import com.segment.generated.BackClicked

import com.dranero.android.sdk.analytics.AnalyticsTracker

/**
 * Sends one BackClicked event from Cart; only the button name varies, and the destination is
 * always cart_overview.
 */
internal class BackClickedAction(
    private val backButtonName: SegmentCartAnalytics.BackButtonName,
) : (AnalyticsTracker) -> Unit {
    override fun invoke(tracker: AnalyticsTracker) {
        tracker.trackBackClicked(
            BackClicked.Builder()
                .screenName("Cart")
                .buttonName(backButtonName.value)
                .destinationScreenName("cart_overview")
                .sectionName(null)
                .destinationSectionName(null)
                .build(),
        )
    }
}
