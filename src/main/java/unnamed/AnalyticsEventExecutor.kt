/*
 * Passes each screen event straight to the injected tracker's screen call, with screen name, event
 * name and properties unchanged.
 */
package unnamed

import com.dranero.android.sdk.analytics.AnalyticsTracker

/** Sends the deals' screen events. */
class AnalyticsEventExecutor(private val segmentTracker: AnalyticsTracker) {

    fun trackScreenEvent(screenName: String?, name: String, properties: HashMap<String, Any>) {
        segmentTracker.screen(screenName, name, properties)
    }
}
