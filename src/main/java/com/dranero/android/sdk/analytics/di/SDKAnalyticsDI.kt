/*
 * Looks up trackers from the shared Configuration for injection. Asking for Segment when none is
 * registered logs an error, asks for an app restart if restart actions are bound, and still
 * returns null.
 */
package com.dranero.android.sdk.analytics.di

import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.Configuration
import com.dranero.android.sdk.analytics.Trackers
import unnamed.AnalyticsLogger

class SDKAnalyticsDI(
    private val sdkLogsDI: AnalyticsLogger,
    private val sdkAnalyticsActions: SDKAnalyticsActions?,
) {

    fun configure() = Configuration.instance

    /**
     * Returns the first registered tracker of that kind, or null.
     */
    fun getTracker(trackers: Trackers) = configure()
        .getAnalyticsTrackers()
        .find { it.tracker == trackers }

    fun segment(): AnalyticsTracker? = getTracker(Trackers.SEGMENT).also {
        if (it == null) {
            val throwable = Throwable("AnalyticsTracker SEGMENT could not be found")
            sdkLogsDI.logSdkError("AnalyticsTracker SEGMENT could not be found", throwable)
            // Skipped when no SDKAnalyticsActions is bound.
            sdkAnalyticsActions?.restartApp()
        }
    }
}
