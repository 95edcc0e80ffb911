/*
 * Sends one filter-clicked event carrying only the screen name, which may be null, each time it is
 * invoked with a tracker.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.FilterClicked
import unnamed.TrackEventBuilder

internal class FilterTappedTrack(
    private val screenName: String?
) : (TrackEventBuilder) -> Unit {

    override fun invoke(segmentTracker: TrackEventBuilder) {
        segmentTracker.trackFilterClicked(FilterClicked.Builder().apply {
            this.screenName(screenName)
        }.build())
    }
}
