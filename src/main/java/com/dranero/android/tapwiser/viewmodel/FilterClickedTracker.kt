/*
 * Sends a filter-clicked event tagged with the screen name given at construction; each invocation
 * builds a fresh event.
 */
package com.dranero.android.tapwiser.viewmodel

import com.segment.generated.FilterClicked
import unnamed.TrackEventBuilder

class FilterClickedTracker(private val screenName: String) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) = tracker.trackFilterClicked(
        FilterClicked.Builder()
            .screenName(screenName)
            .build()
    )
}
