/*
 * Invoking this object reports a share-button tap as a generic ButtonClicked event, built only
 * from the label, name, referrer and screen in props.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.ButtonClicked
import unnamed.TrackEventBuilder
import unnamed.ShareButtonEventProps

internal class TrackShareButton(
    private val props: ShareButtonEventProps
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) {
        // tierType and url are passed as null, so every event from this class carries neither
        // value.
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
