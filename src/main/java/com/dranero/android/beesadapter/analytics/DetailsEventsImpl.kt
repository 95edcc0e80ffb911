package com.dranero.android.beesadapter.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import unnamed.C2CustomerSupportDetailsEvents
import unnamed.TrackingBuilder

/**
 * Sends the support feature's ticket-details events through the app's Segment tracker, each under its
 * event name with the properties the feature gives (absent values left out); the generic event is a
 * comment's link opened. Without a Segment tracker every event is dropped.
 */
internal class DetailsEventsImpl(
    private val sdkAnalytics: SDKAnalyticsDI, private val trackingBuilder: TrackingBuilder
) : C2CustomerSupportDetailsEvents {

    private val tracker: AnalyticsTracker? by lazy {
        sdkAnalytics.segment()
    }

    private fun send(event: String, data: Map<String, Any?>) {
        tracker?.track(event, HashMap<String, Any>().apply { data.forEach { (key, value) -> if (value != null) put(key, value) } })
    }

    override fun trackTicketDetails(data: HashMap<String, Any>) = send("Ticket Details Viewed", data)
    override fun trackTicketStatusReply(data: HashMap<String, Any>) = send("Ticket Comment Submitted", data)
    override fun trackMessageSent(data: HashMap<String, Any>) = send("Ticket Comment Submission Completed", data)
    override fun trackMessageFailed(data: HashMap<String, Any>) = send("Ticket Comment Submission Failed", data)
    override fun trackEvent(data: Map<String, Any?>) = send("Ticket Comment Link Clicked", data)
}
