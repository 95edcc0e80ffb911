package com.dranero.android.checkout.paymentselection.domain.useCase.tracker

import com.segment.generated.ButtonClicked
import unnamed.TrackEventBuilder

/**
 * This is an event given as a function value, so it can be passed wherever a (TrackEventBuilder) ->
 * Unit is expected. Null fields are passed to the builder as they are.
 */
internal class TrackButtonClicked(
    private val buttonName: String?,
    private val buttonLabel: String?,
    private val referrer: String?,
    private val screenName: String?,
    private val url: String?
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) {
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
