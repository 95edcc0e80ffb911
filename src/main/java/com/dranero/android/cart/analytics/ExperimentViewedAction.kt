/*
 * When invoked with a tracker, forwards the experiment and variation ids and names given at
 * construction into an experiment-viewed event. The values are sent unchanged, with no screen name
 * or other context attached.
 */
package com.dranero.android.cart.analytics

import com.segment.generated.ExperimentViewed

import unnamed.TrackEventBuilder

internal class ExperimentViewedAction(
    private val experimentId: String,
    private val experimentName: String,
    private val variationId: String,
    private val variationName: String,
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackExperimentViewed(
            ExperimentViewed.Builder()
                .experimentId(experimentId)
                .experimentName(experimentName)
                .variationId(variationId)
                .variationName(variationName)
                .build()
        )
    }
}
