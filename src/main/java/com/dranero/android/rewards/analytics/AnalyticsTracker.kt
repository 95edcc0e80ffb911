package com.dranero.android.rewards.analytics

/** The rewards screens' events (Segment), as the screens send them. */
interface AnalyticsTracker {

    /** A button tapped on a rewards screen. */
    fun buttonClicked(buttonLabel: String, buttonName: String, screenName: String, referrer: String? = null)
}
