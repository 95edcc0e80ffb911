/*
 * Sends out-of-stock analytics for a single cart item, a list of cart items, or a list of
 * promotion deals. Each method asks OutOfStockEventMapper for a property map. A null map ends the
 * call with no event. Otherwise BaseExecutor.buildAndTrack fills the event class named by the
 * OutOfStockEvent and sends it.
 */
package com.dranero.android.deals.segment.deals.segmentevent.oos

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.deals.segment.deals.executor.BaseExecutor
import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.CartItem2
import unnamed.OutOfStockEvent

class OutOfStockEventExecutor(
    private val mapper: OutOfStockEventMapper,
    segmentTracker: AnalyticsTracker?
) : BaseExecutor(segmentTracker) {

    suspend fun trackItemEvent(
        item: CartItem2,
        quantity: Int?,
        event: OutOfStockEvent,
        screen: String?,
        referrer: String?
    ) {
        val values = mapper.mapItemEvent(item, quantity, event, screen, referrer) ?: return
        // The unchecked cast lets buildAndTrack accept the event's class. A class that is not one
        // of sendEvent's builder types is still instantiated but never tracked.
        buildAndTrack(
            eventClass = event.eventClass as Class<Any>,
            values = values
        )
    }

    suspend fun trackItemsEvent(
        items: List<CartItem2>,
        event: OutOfStockEvent,
        screen: String?,
        referrer: String?
    ) {
        val values = mapper.mapItemsWithPrices(items, event, screen, referrer) ?: return
        buildAndTrack(
            eventClass = event.eventClass as Class<Any>,
            values = values
        )
    }

    suspend fun trackPromotionEvent(
        promotions: List<Deals>,
        quantity: Int?,
        id: String?,
        event: OutOfStockEvent,
        screen: String?,
        referrer: String?
    ) {
        // Here id narrows the promotions' items to one item id; quantity, when given, overrides
        // the event's per-item quantities.
        val values = mapper.mapPromotions(promotions, quantity, id, event, screen, referrer) ?: return
        buildAndTrack(
            eventClass = event.eventClass as Class<Any>,
            values = values
        )
    }
}
