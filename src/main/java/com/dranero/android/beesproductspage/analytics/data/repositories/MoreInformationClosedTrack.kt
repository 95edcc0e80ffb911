package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.MoreInformationClosed
import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.MoreInformationProps

/**
 * Tracker action for closing more information; both fields are copied from props unchanged.
 */
internal class MoreInformationClosedTrack(
    private val props: MoreInformationProps
) : (AnalyticsTracker) -> Unit {

    override fun invoke(segmentTracker: AnalyticsTracker) {
        segmentTracker.trackMoreInformationClosed(MoreInformationClosed.Builder().apply {
            informationType(props.informationType)
            screenName(props.screenName)
        }.build())
    }
}
