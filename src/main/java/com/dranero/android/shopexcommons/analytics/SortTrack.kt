/*
 * Reports a sort button click as a generic button-clicked event through the injected tracker, and
 * does nothing when the tracker is null.
 */
package com.dranero.android.shopexcommons.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.segment.generated.ButtonClicked

class SortTrack(
    private val segmentTracker: AnalyticsTracker?
) {
    /**
     * All four strings are sent unchanged, screen_name as screenName, and the url is always null.
     */
    fun trackSortButtonClicked(
        referrer: String,
        screen_name: String,
        buttonLabel: String,
        buttonName: String
    ) {
        segmentTracker?.track {
            trackButtonClicked(
                ButtonClicked.Builder()
                    .buttonLabel(buttonLabel)
                    .buttonName(buttonName)
                    .referrer(referrer)
                    .screenName(screen_name)
                    .url(null)
                    .build()
            )
        }
    }
}
