package com.dranero.android.tapwiser.viewmodel

import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.segment.generated.CleanCartAlertDisplayed
import com.dranero.android.sdk.analytics.AnalyticsTracker

class CleanCartDialogDisplayedTracker(
    private val changePocScreen: ChangePocScreen,
    private val storeId: String
) : (AnalyticsTracker) -> Unit {
    /**
     * Only the switch method and store id vary; alert name, type and screen name are fixed.
     * storeSwitchMethod records the enum constant's name.
     */
    override fun invoke(tracker: AnalyticsTracker) = tracker.trackCleanCartAlertDisplayed(
        CleanCartAlertDisplayed.Builder()
            .storeSwitchMethod(changePocScreen.name)
            .alertName("CLEAN_CART_ALERT")
            .alertType("Information")
            .screenName("POC_SWITCH_DROPDOWN")
            .storeId(storeId)
            .build()
    )
}
