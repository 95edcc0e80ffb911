/*
 * Sends typed analytics events to a tracker taken from the optional SDK analytics dependency, and
 * writes a debug log line for each one. Every public method takes one event object and hands it to
 * the matching tracking call inside the tracker's track block. It then logs the event with a fixed
 * label. The only shared state is the lazily created tracker. No call order is needed; the first
 * call of any method creates the tracker.
 */
package com.dranero.android.beerrecommender.analytics

import com.dranero.android.beerrecommender.utils.RecommenderLog
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.AddAllProducts
import com.segment.generated.AlertDisplayed
import com.segment.generated.ButtonClicked
import com.segment.generated.CardClicked
import com.segment.generated.CardViewed
import com.segment.generated.ExperimentViewed
import com.segment.generated.FilterClicked
import com.segment.generated.LinkClicked
import com.segment.generated.ModuleExecution
import com.segment.generated.OutOfStockReplacement
import com.segment.generated.ProductAdded
import com.segment.generated.ProductListViewed
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.ProductRemoved
import com.segment.generated.QuantityInteraction

/**
 * The dependency is nullable, so the handler can be built without analytics; every method then
 * skips tracking but still logs.
 */
class AnalyticsHandler(private val sdkAnalytics: SDKAnalyticsDI?) {

    /**
     * segment() runs at most once, on the first access from any track method, and its result is
     * cached. If sdkAnalytics is null or segment() returns null, the cached null stays and later
     * calls do not retry.
     */
    private val sdkAnalyticsTracker by lazy { sdkAnalytics?.segment() }

    fun trackAddAllProducts(addAllProducts: AddAllProducts) {
        // The safe call skips the whole block when no tracker exists. The log line below sits
        // outside it, so events are logged whether or not they are sent.
        sdkAnalyticsTracker?.track {
            this.trackAddAllProducts(addAllProducts)
        }
        // The debug line interpolates the event's toString(), so the label plus the event's fields
        // show up in RecommenderLog output.
        RecommenderLog.debug("SegmentTracking AddAllProducts: $addAllProducts")
    }

    fun trackAlertDisplayed(alertDisplayed: AlertDisplayed) {
        sdkAnalyticsTracker?.track {
            this.trackAlertDisplayed(alertDisplayed)
        }
        RecommenderLog.debug("SegmentTracking AlertDisplayed: $alertDisplayed")
    }

    fun trackButtonClicked(buttonClicked: ButtonClicked) {
        sdkAnalyticsTracker?.track {
            this.trackButtonClicked(buttonClicked)
        }
        RecommenderLog.debug("SegmentTracking ButtonClicked: $buttonClicked")
    }

    fun trackCardClicked(cardClicked: CardClicked) {
        sdkAnalyticsTracker?.track {
            this.trackCardClicked(cardClicked)
        }
        RecommenderLog.debug("SegmentTracking cardClicked: $cardClicked")
    }

    fun trackCardViewed(cardViewed: CardViewed) {
        sdkAnalyticsTracker?.track {
            this.trackCardViewed(cardViewed)
        }
        RecommenderLog.debug("SegmentTracking CardViewed: $cardViewed")
    }

    fun trackExperimentViewed(experimentViewed: ExperimentViewed) {
        sdkAnalyticsTracker?.track {
            this.trackExperimentViewed(experimentViewed)
        }
        RecommenderLog.debug("SegmentTracking ExperimentViewed: $experimentViewed")
    }

    fun trackFilterClicked(filterClicked: FilterClicked) {
        sdkAnalyticsTracker?.track {
            this.trackFilterClicked(filterClicked)
        }
        RecommenderLog.debug("SegmentTracking FilterClicked: $filterClicked")
    }

    fun trackLinkClicked(linkClicked: LinkClicked) {
        sdkAnalyticsTracker?.track {
            this.trackLinkClicked(linkClicked)
        }
        RecommenderLog.debug("SegmentTracking LinkClicked: $linkClicked")
    }

    fun trackOutOfStockReplacement(outOfStockReplacement: OutOfStockReplacement) {
        sdkAnalyticsTracker?.track {
            this.trackOutOfStockReplacement(outOfStockReplacement)
        }
        RecommenderLog.debug("SegmentTracking OutOfStockReplacement: $outOfStockReplacement")
    }

    fun trackProductAdded(productAdded: ProductAdded) {
        sdkAnalyticsTracker?.track {
            this.trackProductAdded(productAdded)
        }
        RecommenderLog.debug("SegmentTracking ProductAdded: $productAdded")
    }

    fun trackProductListViewed(productListViewed: ProductListViewed) {
        sdkAnalyticsTracker?.track {
            this.trackProductListViewed(productListViewed)
        }
        RecommenderLog.debug("SegmentTracking ProductListViewed: $productListViewed")
    }

    fun trackProductQuantityEdited(productQuantityEdited: ProductQuantityEdited) {
        sdkAnalyticsTracker?.track {
            this.trackProductQuantityEdited(productQuantityEdited)
        }
        RecommenderLog.debug("SegmentTracking ProductQuantityEdited: $productQuantityEdited")
    }

    fun trackProductRemoved(productRemoved: ProductRemoved) {
        sdkAnalyticsTracker?.track {
            this.trackProductRemoved(productRemoved)
        }
        RecommenderLog.debug("SegmentTracking ProductRemoved: $productRemoved")
    }

    fun trackQuantityInteraction(quantityInteraction: QuantityInteraction) {
        sdkAnalyticsTracker?.track {
            this.trackQuantityInteraction(quantityInteraction)
        }
        RecommenderLog.debug("SegmentTracking ButtonClicked: $quantityInteraction")
    }

    /**
     * The public name differs from the event type: a ModuleExecution event is sent through
     * trackModuleExecution, and only the log label carries the QuickOrderModuleLoad name.
     */
    fun trackQuickOrderModuleLoad(moduleExecution: ModuleExecution) {
        sdkAnalyticsTracker?.track {
            this.trackModuleExecution(moduleExecution)
        }
        RecommenderLog.debug("SegmentTracking QuickOrderModuleLoad: $moduleExecution")
    }

    /**
     * Sort clicks have no event type of their own; they go through the same ButtonClicked path as
     * trackButtonClicked and differ only in the log label. A caller that sets the event's fields
     * decides what separates a sort click from other button clicks in the sent data.
     */
    fun trackSortClicked(buttonClicked: ButtonClicked) {
        sdkAnalyticsTracker?.track {
            this.trackButtonClicked(buttonClicked)
        }
        RecommenderLog.debug("SegmentTracking SortClicked: $buttonClicked")
    }
}
