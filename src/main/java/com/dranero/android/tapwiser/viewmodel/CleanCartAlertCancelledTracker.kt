package com.dranero.android.tapwiser.viewmodel

import com.dranero.android.sdk.analytics.AnalyticsTracker

/**
 * Stateless, so one shared object serves every cancelled-alert event.
 */
object CleanCartAlertCancelledTracker: (AnalyticsTracker) -> Unit {
    override fun invoke(tracker: AnalyticsTracker) = tracker.trackCleanCartAlertCancelled()
}
