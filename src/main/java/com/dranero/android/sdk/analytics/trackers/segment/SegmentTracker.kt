/*
 * Sends screens, events, identities and groups to Segment through one Analytics client that is
 * built lazily. Each call wraps its HashMap in Segment's Properties or Traits and hands it to that
 * client. The builder wires in the integrations, the source middlewares and the per-integration
 * destination middlewares given at construction. Settings fetches and batch uploads go through a
 * private connection factory based on segmentUrl. Any method that touches analytics builds the
 * client on its first call, even reset or shutdown.
 */
package com.dranero.android.sdk.analytics.trackers.segment

import android.content.Context
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.Trackers
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.Middleware
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.segment.analytics.ValueMap
import com.segment.analytics.integrations.Integration
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import unnamed.TrackEventBuilder

/**
 * The Segment tracker. Its client is built on first use, under the analytics tag; events go to
 * [segmentUrl] (the collector set for this app), and nowhere when none is set.
 * Two trackers with the same key and tag are equal.
 */
class SegmentTracker(
    private val context: Context,
    private val key: String,
    private val debug: Boolean,
    private val integrations: Set<Integration.Factory>,
    private val middlewares: Set<Middleware>,
    private val destinationMiddlewares: HashMap<String, Middleware>,
    private val analyticTag: String,
    private val segmentUrl: String?
) : AnalyticsTracker {

    override val tracker: Trackers = Trackers.SEGMENT

    /**
     * The default project settings name the Segment.io integration with this key as its apiKey, so
     * the client has integration settings before any are fetched.
     */
    private val analytics: Analytics by lazy {
        Analytics.Builder(context.applicationContext, key)
            .tag(analyticTag)
            .logLevel(if (debug) Analytics.LogLevel.VERBOSE else Analytics.LogLevel.NONE)
            .connectionFactory(SegmentConnectionFactory(segmentUrl))
            .defaultProjectSettings(
                ValueMap().putValue("integrations", ValueMap().putValue("Segment.io", ValueMap().putValue("apiKey", key)))
            )
            .apply {
                integrations.forEach { use(it) }
                middlewares.forEach { useSourceMiddleware(it) }
                // Each map entry binds one middleware to the integration named by its key.
                destinationMiddlewares.forEach { (integration, middleware) -> useDestinationMiddleware(integration, middleware) }
            }
            .build()
    }

    override fun screen(category: String?, name: String, properties: HashMap<String, Any>) {
        analytics.screen(category, name, Properties().apply { putAll(properties) })
    }

    override fun track(event: String, properties: HashMap<String, Any>) {
        analytics.track(event, Properties().apply { putAll(properties) })
    }

    override fun identify(userId: String, traits: HashMap<String, Any>) {
        analytics.identify(userId, Traits().apply { putAll(traits) }, null)
    }

    override fun analyticsContext(): Map<String, Any> = analytics.analyticsContext

    override fun group(groupId: String, traits: HashMap<String, Any>) {
        analytics.group(groupId, Traits().apply { putAll(traits) })
    }

    override fun reset() {
        analytics.reset()
    }

    override fun shutdown() {
        analytics.shutdown()
    }

    override fun track(block: TrackEventBuilder.() -> Unit) {
        TrackEventBuilder(this).block()
    }

    /**
     * Only key and tag count. Trackers that differ in debug, integrations or segmentUrl are still
     * equal, so a set keeps just one of them.
     */
    override fun equals(other: Any?): Boolean =
        other is SegmentTracker && other.key == key && other.analyticTag == analyticTag

    /**
     * Combines the same two fields as equals, so equal trackers hash alike.
     */
    override fun hashCode(): Int = 31 * key.hashCode() + analyticTag.hashCode()

    /** Settings and uploads go to the configured collector only. */
    private class SegmentConnectionFactory(private val baseUrl: String?) : ConnectionFactory() {

        // With base "collector/" and write key K, this opens "collector/projects/K/settings".
        override fun projectSettings(writeKey: String): HttpURLConnection =
            open("projects/$writeKey/settings")

        // The body streams in chunks (0 picks the default chunk size), so the batch length need
        // not be known before writing.
        override fun upload(apiHost: String): HttpURLConnection =
            open("import").apply { doOutput = true; setChunkedStreamingMode(0) }

        private fun open(path: String): HttpURLConnection {
            // All trailing slashes are trimmed so that base and path join with exactly one slash.
            // A null base makes every connection throw IOException before any URL is opened.
            val base = baseUrl?.trimEnd('/') ?: throw IOException("No Segment collector is set")
            return (URL("$base/$path").openConnection() as HttpURLConnection).apply {
                setRequestProperty("Content-Type", "application/json")
            }
        }
    }
}
