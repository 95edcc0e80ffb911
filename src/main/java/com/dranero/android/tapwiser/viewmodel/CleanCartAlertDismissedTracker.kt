package com.dranero.android.tapwiser.viewmodel

import unnamed.AnalyticsTracker

/**
 * Stateless singleton that sends the dismissed event with no properties attached.
 */
object CleanCartAlertDismissedTracker: (AnalyticsTracker) -> Unit {
    override fun invoke(tracker: AnalyticsTracker) = tracker.trackCleanCartAlertDismissed()
}
