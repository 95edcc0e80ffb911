/*
 * Builds analytics events by reflection from value maps keyed by name, then hands the filled
 * builder to the analytics tracker. buildAndTrack creates an instance of the builder class and
 * calls every public method whose name is a map key, passing that key's value. It then passes the
 * builder to sendEvent. sendEvent checks the builder against ten known builder types, builds the
 * event and calls the matching track method inside the tracker's track block. A null tracker makes
 * sendEvent do nothing.
 */
package com.dranero.android.deals.segment.deals.executor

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

open class BaseExecutor(val segmentTracker: AnalyticsTracker?) {

    // Creates the event builder and sets each value through the builder method of the same name;
    // values whose setter fails are skipped.
    fun <T> buildAndTrack(eventClass: Class<T>, values: Map<String, Any?>) {
        // Class.newInstance needs an accessible no-argument constructor and throws if there is
        // none, before any value is applied.
        val instance = eventClass.newInstance()
        // map is used only to run the invocations; its result list is discarded.
        eventClass.methods
            .map { method ->
                if (values.containsKey(method.name)) {
                    kotlin.runCatching {
                        // Methods are matched by name only, so every overload named after a key is
                        // tried with the same value; a key with no matching method is ignored.
                        method.invoke(instance, values[method.name])
                    }
                }
            }
        sendEvent(instance)
    }

    fun <T> sendEvent(eventClass: T) {
        segmentTracker?.track {
            // A builder of any other type matches no branch, so nothing is built or tracked.
            // build() runs only inside the track lambda.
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
            }
        }
    }
}
