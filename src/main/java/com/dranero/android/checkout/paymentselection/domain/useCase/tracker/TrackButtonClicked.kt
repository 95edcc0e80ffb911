package com.dranero.android.checkout.paymentselection.domain.useCase.tracker

import com.segment.generated.ButtonClicked
import com.dranero.android.sdk.analytics.trackers.segment.SegmentTracker

/**
 * This is an event given as a function value, so it can be passed wherever a (SegmentTracker) ->
 * Unit is expected. Null fields are passed to the builder as they are.
 */
internal class TrackButtonClicked(
    private val buttonName: String?,
    private val buttonLabel: String?,
    private val referrer: String?,
    private val screenName: String?,
    private val url: String?
) : (SegmentTracker) -> Unit {
    override fun invoke(tracker: SegmentTracker) {
        tracker.trackButtonClicked(
            ButtonClicked.Builder()
                .buttonName(buttonName)
                .buttonLabel(buttonLabel)
                .referrer(referrer)
                .screenName(screenName)
                .url(url)
                .build()
        )
    }
}
