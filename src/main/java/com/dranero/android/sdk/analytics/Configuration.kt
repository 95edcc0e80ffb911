/*
 * Keeps the process-wide list of analytics trackers in one shared Configuration object, which
 * callers fill by chaining segment or addAnalyticsTracker. Both methods add to the shared object's
 * list whatever Configuration they are called on, and skip a tracker that equals one already
 * present. The Segment tracker is built with the analytics tag, a random UUID made on first
 * request and reused after that. SDKAnalyticsDI reads the list to look trackers up, and
 * removeAllAnalyticsTracker empties it.
 */
package com.dranero.android.sdk.analytics

import android.content.Context
import com.dranero.android.sdk.analytics.trackers.segment.SegmentTracker
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.Integration
import java.util.UUID

class Configuration {

    /**
     * Empty means no tag yet; getAnalyticsTag fills it on first call.
     */
    private var analyticsTag: String = ""
    private val analyticsTrackers: ArrayList<AnalyticsTracker> = arrayListOf()

    companion object {
        // Every tracker add, read and clear goes to this object's list.
        val instance: Configuration = Configuration()
    }

    fun segment(
        context: Context,
        key: String,
        debug: Boolean = false,
        integrations: Set<Integration.Factory> = emptySet(),
        middlewares: Set<Middleware> = emptySet(),
        destinationMiddlewares: HashMap<String, Middleware> = HashMap(),
        segmentUrl: String? = null
    ): Configuration = apply {
        // The tracker is built before the duplicate check, so an equal one is constructed and then
        // dropped.
        val segmentTracker = SegmentTracker(
            context = context,
            key = key,
            debug = debug,
            integrations = integrations,
            middlewares = middlewares,
            destinationMiddlewares = destinationMiddlewares,
            analyticTag = getAnalyticsTag(),
            segmentUrl = segmentUrl
        )
        if (getAnalyticsTrackers().contains(segmentTracker).not()) {
            instance.analyticsTrackers.add(segmentTracker)
        }
    }

    fun addAnalyticsTracker(analyticsTracker: AnalyticsTracker): Configuration = apply {
        if (getAnalyticsTrackers().contains(analyticsTracker).not()) {
            instance.analyticsTrackers.add(analyticsTracker)
        }
    }

    /**
     * Returns the shared list itself, so later adds and clears are visible through it.
     */
    internal fun getAnalyticsTrackers(): List<AnalyticsTracker> = instance.analyticsTrackers

    fun getAnalyticsTag(): String {
        // The tag is kept on the receiver, so another Configuration object would make its own
        // UUID.
        if (analyticsTag.isEmpty()) analyticsTag = UUID.randomUUID().toString()
        return analyticsTag
    }

    internal fun removeAllAnalyticsTracker(): Configuration = apply {
        instance.analyticsTrackers.clear()
    }
}
