/*
 * Tracks a quantity-interaction analytics event: the mapper turns the event and screen name into a
 * payload, and BaseExecutor builds and tracks it under the event's class.
 */
package unnamed

import com.dranero.android.deals.segment.deals.executor.BaseExecutor
import com.dranero.android.sdk.analytics.AnalyticsTracker

class ScreenEventExecutor(
    private val mapper: SegmentEventMapper,
    segmentTracker: AnalyticsTracker
) : BaseExecutor(segmentTracker) {

    @Suppress("UNCHECKED_CAST")
    fun trackEvent(event: AnalyticsEvent.OnQuantityInteraction, screen: String) {
        buildAndTrack(event.eventClass as Class<Any>, mapper.map(event, screen))
    }
}
