/*
 * Reports a switch from the mobile home screen to a web page as one analytics event, run by
 * whatever code passes in the tracker.
 */
package com.dranero.android.beeshome.ui.viewmodels

import com.dranero.android.beeshome.core.constants.HomeConstants
import com.segment.generated.PlatformExperienceSwitched
import com.dranero.android.sdk.analytics.AnalyticsTracker

internal class PlatformExperienceSwitchedTracking(
    private val viewModel: HomeViewModel,
    private val url: String
) : (AnalyticsTracker) -> Unit {
    override fun invoke(tracker: AnalyticsTracker) {
        // The store id is read from the view model at each call, not at construction; the
        // experiences are always mobile to web.
        tracker.trackPlatformExperienceSwitched(
            PlatformExperienceSwitched
                .Builder()
                .screenName("Homepage")
                .storeId(viewModel.storeId)
                .destionationUrl(url)
                .originalExperience(HomeConstants.Analytics.Experiences.MOBILE.toString())
                .directedExperience(HomeConstants.Analytics.Experiences.WEB.toString())
                .build()
        )
    }
}
