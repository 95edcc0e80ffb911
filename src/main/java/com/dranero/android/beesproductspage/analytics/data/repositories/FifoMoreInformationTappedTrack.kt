package com.dranero.android.beesproductspage.analytics.data.repositories

import com.dranero.android.browsecommons.segment.model.MoreInformationType
import com.segment.generated.MoreInformationClicked
import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.FifoMoreInfoProps

internal class FifoMoreInformationTappedTrack(
    private val props: FifoMoreInfoProps
) : (AnalyticsTracker) -> Unit {

    override fun invoke(segmentTracker: AnalyticsTracker) {
        segmentTracker.trackMoreInformationClicked(MoreInformationClicked.Builder().apply {
            screenName(props.screenName)
            // The information type is always FIFO; props only supply the screen name.
            informationType(MoreInformationType.FIFO.type)
        }.build())
    }
}
