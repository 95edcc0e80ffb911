/*
 * Turns item tracking data into analytics events through reflection. executeEvent maps the data to
 * a name-to-value map, creates a builder of the given class and fills it through its methods.
 * sendEvent then builds the event and calls the matching track method on the tracker. If no
 * tracker is bound, nothing is sent.
 */
package com.dranero.android.beeshome.segment.executor

import com.dranero.android.beeshome.segment.models.SegmentMapper
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.segment.generated.AlertDisplayed
import com.segment.generated.CardViewed
import com.segment.generated.DetailsPageViewed
import com.segment.generated.MenuInteraction
import com.segment.generated.ProductAdded
import com.segment.generated.ProductListViewed
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.ProductRemoved
import com.segment.generated.QuantityInteraction
import com.segment.generated.ShowMoreButton
import unnamed.ItemEditTrackingData

class SegmentExecutor(
    private val segmentTracker: AnalyticsTracker?,
    private val segmentMapper: SegmentMapper
) {

    suspend fun <T> executeEvent(eventClass: Class<T>, properties: ItemEditTrackingData?) {
        // Null properties become a default ItemEditTrackingData, so the mapper always gets an
        // object.
        val map = segmentMapper.mapProperties(properties ?: ItemEditTrackingData())
        // Needs a public no-argument constructor; otherwise newInstance throws, and this call does
        // not catch it.
        val builder = eventClass.newInstance()

        // Invoke every builder method whose name matches a mapped property; failures are ignored
        eventClass.methods.map { method ->
            if (map.containsKey(method.name)) {
                runCatching {
                    // Passes the mapped value as the only argument, so a setter expecting another
                    // type or argument count throws, and runCatching swallows it.
                    method.invoke(builder, map[method.name])
                }
            }
        }

        sendEvent(builder)
    }

    private fun <T> sendEvent(eventClass: T) {
        segmentTracker?.track {
            // A builder type not listed here returns from the lambda without tracking anything.
            when (eventClass) {
                is ProductAdded.Builder -> trackProductAdded(eventClass.build())
                is ProductQuantityEdited.Builder -> trackProductQuantityEdited(eventClass.build())
                is ProductRemoved.Builder -> trackProductRemoved(eventClass.build())
                is DetailsPageViewed.Builder -> trackDetailsPageViewed(eventClass.build())
                is QuantityInteraction.Builder -> trackQuantityInteraction(eventClass.build())
                is AlertDisplayed.Builder -> trackAlertDisplayed(eventClass.build())
                is CardViewed.Builder -> trackCardViewed(eventClass.build())
                is ShowMoreButton.Builder -> trackShowMoreButton(eventClass.build())
                is ProductListViewed.Builder -> trackProductListViewed(eventClass.build())
                is MenuInteraction.Builder -> trackMenuInteraction(eventClass.build())
                else -> return@track
            }
        }
    }
}
