/*
 * Builds a back-click event from the destination and current screen and section names fixed at
 * construction, and sends it through the TrackEventBuilder given to invoke.
 */
package com.dranero.android.checkout.analytics

import com.segment.generated.BackClicked
import unnamed.TrackEventBuilder

internal class RegisterBackClicked(
    private val destinationScreenName: String,
    private val destinationSectionName: String,
    private val screenName :String,
    private val sectionName: String,
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        // buttonName is a fixed literal, so every event from this class names the same button
        // whatever the caller passes.
        tracker.trackBackClicked(
            BackClicked.Builder()
                .buttonName("back_button")
                .destinationScreenName(destinationScreenName)
                .destinationSectionName(destinationSectionName)
                .screenName(screenName)
                .sectionName(sectionName)
                .build()
        )
    }
}
