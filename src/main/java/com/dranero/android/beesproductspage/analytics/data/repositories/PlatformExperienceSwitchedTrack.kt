/*
 * Sends a platform-experience-switched event for a move from the mobile experience to the web,
 * with the screen name fixed to "Web Exclusives"; only the store id and destination URL vary per
 * instance.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.PlatformExperienceSwitched
import unnamed.TrackEventBuilder

internal class PlatformExperienceSwitchedTrack(
    private val storeId: String?,
    private val destinationUrl: String?
) : (TrackEventBuilder) -> Unit {

    override fun invoke(segmentTracker: TrackEventBuilder) {
        segmentTracker.trackPlatformExperienceSwitched(PlatformExperienceSwitched.Builder().apply {
            screenName("Web Exclusives")
            originalExperience("MOBILE")
            directedExperience("WEB")
            storeId(storeId)
            destionationUrl(destinationUrl)
        }.build())
    }
}
