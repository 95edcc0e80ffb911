package com.dranero.account.orchestrator.trackers

import unnamed.AnalyticsLogger

/** The hub's tracking as an event of the app's logger. */
class MyAccountTrackerImpl(private val analyticsLogger: AnalyticsLogger) : MyAccountTracker {
    override fun trackOptionClicked(option: String) {
        analyticsLogger.logEvent("my_account_option_clicked", mapOf("option" to option))
    }
}
