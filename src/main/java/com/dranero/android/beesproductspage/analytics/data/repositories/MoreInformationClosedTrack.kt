/*
 * Sends a more-information-closed event with the information type and screen name taken from
 * MoreInformationProps; the viewed track in this package fills the same two fields from the same
 * props type.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.MoreInformationClosed
import unnamed.TrackEventBuilder
import unnamed.MoreInformationProps

internal class MoreInformationClosedTrack(
    private val props: MoreInformationProps
) : (TrackEventBuilder) -> Unit {

    override fun invoke(segmentTracker: TrackEventBuilder) {
        segmentTracker.trackMoreInformationClosed(MoreInformationClosed.Builder().apply {
            informationType(props.informationType)
            screenName(props.screenName)
        }.build())
    }
}
