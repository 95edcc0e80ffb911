package com.dranero.android.tapwiser.viewmodel

import com.segment.generated.FilterClicked
import com.dranero.android.sdk.analytics.AnalyticsTracker

/**
 * screenName is the only property sent, and the caller decides which screen.
 */
class FilterClickedTracker(private val screenName: String) : (AnalyticsTracker) -> Unit {
    override fun invoke(tracker: AnalyticsTracker) = tracker.trackFilterClicked(
        FilterClicked.Builder()
            .screenName(screenName)
            .build()
    )
}
