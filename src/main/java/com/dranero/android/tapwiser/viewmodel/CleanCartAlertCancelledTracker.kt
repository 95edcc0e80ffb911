package com.dranero.android.tapwiser.viewmodel

import unnamed.AnalyticsTracker

/**
 * Stateless, so one shared object serves every cancelled-alert event.
 */
object CleanCartAlertCancelledTracker: (AnalyticsTracker) -> Unit {
    override fun invoke(tracker: AnalyticsTracker) = tracker.trackCleanCartAlertCancelled()
}
