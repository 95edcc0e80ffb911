/*
 * Forwards each TrackData to the injected analytics tracker as its own event, one call per item.
 */
package com.dranero.serverdriven.orchestrator.actions.trackevent

import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.TrackData

/** Tracks the analytics events that server-driven responses carry. */
class TrackEventAction(
    private val analyticsTracker: AnalyticsTracker
) {
    fun trackDataList(list: List<TrackData>) {
        list.forEach { data ->
            val properties = HashMap<String, Any>()
            // Null values are dropped because the map holds non-null Any. When properties is null,
            // the event is still sent with an empty map.
            data.properties?.forEach { (key, value) -> if (value != null) properties[key] = value }
            analyticsTracker.track(data.event, properties)
        }
    }
}
