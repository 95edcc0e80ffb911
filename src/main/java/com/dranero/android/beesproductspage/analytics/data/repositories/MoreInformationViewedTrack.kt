/*
 * Sends a more-information-viewed event from MoreInformationProps, filling information type and
 * screen name; the closed track in this package fills the same two fields from the same props
 * type.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.MoreInformationViewed
import unnamed.TrackEventBuilder
import unnamed.MoreInformationProps

internal class MoreInformationViewedTrack(
    private val props: MoreInformationProps
) : (TrackEventBuilder) -> Unit {

    override fun invoke(segmentTracker: TrackEventBuilder) {
        segmentTracker.trackMoreInformationViewed(MoreInformationViewed.Builder().apply {
            informationType(props.informationType)
            screenName(props.screenName)
        }.build())
    }
}
