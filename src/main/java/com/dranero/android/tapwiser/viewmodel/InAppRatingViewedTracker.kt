/*
 * Sends an in-app rating pop-up viewed event whose app instance is the country of getLocale() at
 * call time, with a fixed entry method and use case.
 */
package com.dranero.android.tapwiser.viewmodel

import com.dranero.android.fintech.invoice.legacy.extensions.getLocale
import com.segment.generated.InAppRatingPopUpViewed
import unnamed.TrackEventBuilder

object InAppRatingViewedTracker : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) = tracker.trackInAppRatingPopUpViewed(
        InAppRatingPopUpViewed.Builder()
            .appInstance(getLocale().country)
            .entryMethod("ORDER_SUBMITTED")
            .useCaseType("in app review prompt")
            .build()
    )
}
