package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.ButtonClicked
import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.ShareButtonEventProps

/**
 * This sends a generic ButtonClicked event. Only label, name, referrer and screen name vary.
 */
internal class TrackShareButton(
    private val props: ShareButtonEventProps
) : (AnalyticsTracker) -> Unit {
    override fun invoke(tracker: AnalyticsTracker) {
        tracker.trackButtonClicked(
            ButtonClicked.Builder()
                .buttonLabel(props.buttonLabel)
                .buttonName(props.buttonName)
                .referrer(props.referrer)
                .screenName(props.screenName)
                .tierType(null)
                .url(null)
                .build()
        )
    }
}
