package com.dranero.android.tapwiser.viewmodel

import unnamed.TrackEventBuilder

/**
 * Stateless callback that records the clean-cart alert cancelled event on the given tracker.
 */
object CleanCartAlertCancelledTracker: (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) = tracker.trackCleanCartAlertCancelled()
}
