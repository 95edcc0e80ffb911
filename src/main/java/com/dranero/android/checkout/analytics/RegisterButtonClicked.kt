/*
 * Sends a button-click event made from the label, name, referrer and screen name captured at
 * construction.
 */
package com.dranero.android.checkout.analytics

import com.segment.generated.ButtonClicked
import unnamed.TrackEventBuilder

internal class RegisterButtonClicked(
    private val buttonLabel: String,
    private val buttonName: String,
    private val referrer: String,
    private val screenName: String
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        // url is always sent as an empty string; no constructor value feeds it.
        tracker.trackButtonClicked(
            ButtonClicked.Builder()
                .buttonLabel(buttonLabel)
                .buttonName(buttonName)
                .referrer(referrer)
                .screenName(screenName)
                .url("")
                .build()
        )
    }
}
