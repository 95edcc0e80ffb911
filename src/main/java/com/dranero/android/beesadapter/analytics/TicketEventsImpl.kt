/*
 * Maps each of the support feature's new-request callbacks to a fixed event name and passes its
 * properties to send. send drops null values and forwards the rest to a tracker looked up once
 * from SDKAnalyticsDI. The event names are set here and several do not follow the method names, so
 * the tracked names cannot be inferred from the interface.
 */
package com.dranero.android.beesadapter.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import unnamed.CustomerSupportSegmentEvents
import unnamed.TrackingBuilder

/**
 * Sends the support feature's new-request events through the app's Segment tracker, each under its
 * event name with the properties the feature gives (absent values left out). Without a Segment
 * tracker every event is dropped.
 */
internal class TicketEventsImpl(
    private val sdkAnalytics: SDKAnalyticsDI, private val trackingBuilder: TrackingBuilder
) : CustomerSupportSegmentEvents {

    /**
     * segment() is called on the first event only, and its result, null included, is reused for
     * every later event.
     */
    private val tracker: AnalyticsTracker? by lazy {
        sdkAnalytics.segment()
    }

    private fun send(event: String, data: Map<String, Any?>) {
        // track receives non-null values only, so entries are copied into a fresh map and null
        // values dropped. For example, {"category" to "Billing", "reason" to null} is sent as
        // {"category": "Billing"}. An empty map still tracks the event.
        tracker?.track(event, HashMap<String, Any>().apply { data.forEach { (key, value) -> if (value != null) put(key, value) } })
    }

    override fun sendAssetMaintenanceClicked(data: HashMap<String, Any?>) = send("Asset Maintenance Clicked", data)
    override fun sendAssetsListFeatureClicked(data: HashMap<String, Any?>) = send("Assets List Feature Clicked", data)
    override fun sendAttachmentAdded(data: HashMap<String, Any?>) = send("Attachment Added", data)
    override fun sendErrorOccurred(data: HashMap<String, Any?>) = send("Error Occurred", data)
    /**
     * Here and below some names differ from their methods: answered becomes "Ticket Field Filled",
     * and category viewed becomes "Ticket Category Selection Started".
     */
    override fun sendFieldAnswered(data: HashMap<String, Any?>) = send("Ticket Field Filled", data)
    override fun sendNewRequestAction(data: HashMap<String, Any?>) = send("New Request Action", data)
    override fun sendNewRequestCategoryChanged(data: HashMap<String, Any?>) = send("New Request Category Changed", data)
    override fun sendNewRequestCategoryViewed(data: HashMap<String, Any?>) = send("Ticket Category Selection Started", data)
    override fun sendNewRequestEntry(data: HashMap<String, Any?>) = send("New Request Entry", data)
    override fun sendNewRequestFlowAction(data: HashMap<String, Any?>) = send("New Request Flow Action", data)
    override fun sendNewRequestOpened(data: HashMap<String, Any?>) = send("New Request Opened", data)
    override fun sendNewRequestStarted(data: HashMap<String, Any?>) = send("Ticket Request Started", data)
    override fun sendNewRequestSubCategory(data: HashMap<String, Any?>) = send("Ticket Subcategory Selection Started", data)
    /**
     * Clicking an option is tracked as "Entity Option Selected", unlike the "Option Viewed" name
     * used beside it.
     */
    override fun sendOptionClicked(data: HashMap<String, Any?>) = send("Entity Option Selected", data)
    override fun sendOptionViewed(data: HashMap<String, Any?>) = send("Option Viewed", data)
    override fun sendSupportCategory(data: HashMap<String, Any?>) = send("Ticket Category Selected", data)
    override fun sendSupportSubCategory(data: HashMap<String, Any?>) = send("Ticket Subcategory Selected", data)
    override fun sendTicketFormActionButton(data: HashMap<String, Any?>) = send("Ticket Form Action Button", data)
    override fun sendTicketFormActionClicked(data: HashMap<String, Any?>) = send("Ticket Form Action Clicked", data)
    override fun sendTicketFormButtonClicked(data: HashMap<String, Any?>) = send("Ticket Form Button Clicked", data)
    override fun sendTicketFormErrorOccurred(data: HashMap<String, Any?>) = send("Ticket Form Error Occurred", data)
    override fun sendTicketFormFeatureClicked(data: HashMap<String, Any?>) = send("Ticket Form Feature Clicked", data)
    override fun sendTicketFormFeatureViewed(data: HashMap<String, Any?>) = send("Ticket Form Feature Viewed", data)
    override fun sendVendorSupportOpened(data: HashMap<String, Any?>) = send("Vendor Support Opened", data)
    /**
     * Successful and failed submissions go out as two separate events, not one event with a
     * status.
     */
    override fun ticketSubmitted(data: HashMap<String, Any?>) = send("Ticket Submitted", data)
    override fun ticketSubmissionFailed(data: HashMap<String, Any?>) = send("Ticket Submission Failed", data)
}
