/*
 * Invoking this object reports a PageViewed event for one fixed screen, where only the referrer
 * varies.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.PageViewed
import unnamed.TrackEventBuilder

internal class TrackWebExclusivesScreenViewed(private val referrer: String) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        // url, searchQuery and fieldTitle are passed as null, so every event differs only in
        // referrer.
        val eventProps = PageViewed.Builder()
            .screenName(SCREEN_NAME)
            .referrer(referrer)
            .url(null)
            .searchQuery(null)
            .fieldTitle(null)
            .build()
        tracker.trackPageViewed(eventProps)
    }

    companion object {
        private const val SCREEN_NAME = "Web Exclusives"
    }
}
