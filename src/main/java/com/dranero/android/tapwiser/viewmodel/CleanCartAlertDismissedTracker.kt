package com.dranero.android.tapwiser.viewmodel

import com.dranero.android.sdk.analytics.AnalyticsTracker

/**
 * Stateless singleton that sends the dismissed event with no properties attached.
 */
object CleanCartAlertDismissedTracker: (AnalyticsTracker) -> Unit {
    override fun invoke(tracker: AnalyticsTracker) = tracker.trackCleanCartAlertDismissed()
}
