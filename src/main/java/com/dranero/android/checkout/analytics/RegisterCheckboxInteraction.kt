/*
 * Sends a checkbox interaction event carrying the label and checked state given at construction.
 */
package com.dranero.android.checkout.analytics

import com.segment.generated.CheckboxInteraction
import unnamed.TrackEventBuilder

internal class RegisterCheckboxInteraction(
    private val checkboxLabel: String,
    private val analytics: SegmentCheckoutAnalytics,
    private val isChecked: Boolean
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        // checkboxName and screenName are fixed literals, and appInstance reads
        // analytics.countryCode when invoke runs rather than at construction, so a later change to
        // that value shows up in the event.
        tracker.trackCheckboxInteraction(
            CheckboxInteraction.Builder()
                .checkboxLabel(checkboxLabel)
                .checkboxName("Empties Pickup")
                .appInstance(analytics.countryCode)
                .isChecked(isChecked)
                .screenName("checkout_page")
                .build()
        )
    }
}
