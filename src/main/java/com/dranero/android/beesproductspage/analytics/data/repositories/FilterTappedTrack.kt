package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.FilterClicked
import com.dranero.android.sdk.analytics.AnalyticsTracker

internal class FilterTappedTrack(
    private val screenName: String?
) : (AnalyticsTracker) -> Unit {

    override fun invoke(segmentTracker: AnalyticsTracker) {
        segmentTracker.trackFilterClicked(FilterClicked.Builder().apply {
            // Sends only the screen name; no other field is set.
            this.screenName(screenName)
        }.build())
    }
}
