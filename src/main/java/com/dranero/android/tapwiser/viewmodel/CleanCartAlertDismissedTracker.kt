package com.dranero.android.tapwiser.viewmodel

import unnamed.TrackEventBuilder

/**
 * Stateless callback that records the clean-cart alert dismissed event on the given tracker.
 */
object CleanCartAlertDismissedTracker: (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) = tracker.trackCleanCartAlertDismissed()
}
