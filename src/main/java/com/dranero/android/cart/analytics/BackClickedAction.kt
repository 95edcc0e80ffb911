/*
 * When invoked with a tracker, reports a back click on the Cart screen with a fixed cart_overview
 * destination. The button name is taken from the value of the enum passed at construction.
 */
package com.dranero.android.cart.analytics

import com.segment.generated.BackClicked

import unnamed.TrackEventBuilder

internal class BackClickedAction(
    private val backButtonName: SegmentCartAnalytics.BackButtonName,
) : (TrackEventBuilder) -> Unit {
    /**
     * Both section names are always null for this event.
     */
    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackBackClicked(
            BackClicked.Builder()
                .screenName("Cart")
                .buttonName(backButtonName.value)
                .destinationScreenName("cart_overview")
                .sectionName(null)
                .destinationSectionName(null)
                .build(),
        )
    }
}
