/*
 * Declares the common contract each analytics backend implements: screen, event, identity and
 * group calls, context lookup, reset and shutdown.
 */
package com.dranero.android.sdk.analytics

import unnamed.TrackEventBuilder

interface AnalyticsTracker {
    /**
     * SDKAnalyticsDI finds a tracker by matching this value.
     */
    val tracker: Trackers
    fun screen(category: String? = null, name: String, properties: HashMap<String, Any>)
    fun track(event: String, properties: HashMap<String, Any>)
    fun identify(userId: String, traits: HashMap<String, Any>)
    fun analyticsContext(): Map<String, Any>
    fun group(groupId: String, traits: HashMap<String, Any>)
    fun reset()
    fun shutdown()
    fun track(block: (TrackEventBuilder.() -> Unit))
    /**
     * Configuration skips adding a tracker when equals matches one already registered.
     */
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
}
