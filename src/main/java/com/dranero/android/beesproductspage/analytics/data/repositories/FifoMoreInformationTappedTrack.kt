/*
 * Sends a more-information-clicked event whose information type is always FIFO, taking only the
 * screen name from FifoMoreInfoProps; invoking it once on a tracker sends one event.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.dranero.android.browsecommons.segment.model.MoreInformationType
import com.segment.generated.MoreInformationClicked
import unnamed.TrackEventBuilder
import unnamed.FifoMoreInfoProps

internal class FifoMoreInformationTappedTrack(
    private val props: FifoMoreInfoProps
) : (TrackEventBuilder) -> Unit {

    override fun invoke(segmentTracker: TrackEventBuilder) {
        segmentTracker.trackMoreInformationClicked(MoreInformationClicked.Builder().apply {
            screenName(props.screenName)
            informationType(MoreInformationType.FIFO.type)
        }.build())
    }
}
