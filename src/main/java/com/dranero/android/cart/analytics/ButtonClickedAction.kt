/*
 * When invoked with a tracker, records a button click on the Cart screen using the label and name
 * given at construction. The referrer and url are always sent as empty strings.
 */
package com.dranero.android.cart.analytics

import com.segment.generated.ButtonClicked

import unnamed.TrackEventBuilder

internal class ButtonClickedAction(
    private val buttonLabel: String,
    private val buttonName: String,
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackButtonClicked(
            ButtonClicked.Builder()
                .buttonLabel(buttonLabel)
                .buttonName(buttonName)
                .screenName("Cart")
                .referrer("")
                .url("")
                .build(),
        )
    }
}
