package com.dranero.android.rewards.analytics

/** Screen views of the rewards pages that send no properties of their own. */
object AnalyticsDefaults {
    fun trackScreenView(trackingEvent: AnalyticsTracker, currentScreen: String) {
        trackingEvent.trackScreen(currentScreen, hashMapOf())
    }
}
