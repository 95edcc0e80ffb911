/*
 * Tracks a product event by asking ProductEventMapper for its property map, built from the event
 * and the current and referrer screen names. It then passes that map, with the event's class, to
 * BaseExecutor.buildAndTrack, which works with the tracker given to the constructor.
 */
package com.dranero.android.deals.segment.deals.segmentevent.productevents

import com.dranero.android.deals.segment.deals.executor.BaseExecutor
import com.dranero.android.deals.segment.deals.segmentevent.productevents.mappers.ProductEventMapper
import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.TrackingEvent

class ProductEventExecutor(
    val mapper: ProductEventMapper,
    segmentTracker: AnalyticsTracker
) : BaseExecutor(segmentTracker) {

    suspend operator fun invoke(
        event: TrackingEvent,
        currentScreen: String,
        referrerScreen: String
    ) {
        @Suppress("UNCHECKED_CAST")
        val eventName = event.eventClass as Class<Any>
        val properties = mapper(event, currentScreen, referrerScreen)
        buildAndTrack(
            eventClass = eventName,
            values = properties
        )
    }

}
