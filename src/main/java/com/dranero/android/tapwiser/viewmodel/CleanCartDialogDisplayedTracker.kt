/*
 * Builds and sends a clean-cart alert displayed event for one store switch. The switch method is
 * the screen enum's name and the store id is passed through as given, while the alert name, alert
 * type and screen name are fixed strings.
 */
package com.dranero.android.tapwiser.viewmodel

import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.segment.generated.CleanCartAlertDisplayed
import unnamed.TrackEventBuilder

class CleanCartDialogDisplayedTracker(
    private val changePocScreen: ChangePocScreen,
    private val storeId: String
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) = tracker.trackCleanCartAlertDisplayed(
        CleanCartAlertDisplayed.Builder()
            .storeSwitchMethod(changePocScreen.name)
            .alertName("CLEAN_CART_ALERT")
            .alertType("Information")
            .screenName("POC_SWITCH_DROPDOWN")
            .storeId(storeId)
            .build()
    )
}
