package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.MoreInformationViewed
import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.MoreInformationProps

/**
 * Tracker action for viewing more information; both fields are copied from props unchanged.
 */
internal class MoreInformationViewedTrack(
    private val props: MoreInformationProps
) : (AnalyticsTracker) -> Unit {

    override fun invoke(segmentTracker: AnalyticsTracker) {
        segmentTracker.trackMoreInformationViewed(MoreInformationViewed.Builder().apply {
            informationType(props.informationType)
            screenName(props.screenName)
        }.build())
    }
}
