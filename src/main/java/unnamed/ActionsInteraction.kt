package unnamed

import com.dranero.android.deals.segment.deals.executor.BaseExecutor
import com.dranero.android.sdk.analytics.AnalyticsTracker

/** Sends the deals' action events (menu interactions, show-more buttons) to Segment. */
class ActionsInteraction(
    private val mapper: ActionsEventMapper,
    segmentTracker: AnalyticsTracker
) : BaseExecutor(segmentTracker) {

    @Suppress("UNCHECKED_CAST")
    fun trackEvent(event: AnalyticsEvent, screen: String) {
        buildAndTrack(event.eventClass as Class<Any>, mapper.map(event, screen))
    }
}
