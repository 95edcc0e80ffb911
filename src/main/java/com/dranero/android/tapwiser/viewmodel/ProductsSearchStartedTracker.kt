/*
 * Sends a products-search-started event with the referrer and current screen names. The store id
 * is read from the view model each time the event is sent, not when the tracker is built.
 */
package com.dranero.android.tapwiser.viewmodel

import com.segment.generated.ProductsSearchStarted
import unnamed.TrackEventBuilder

class ProductsSearchStartedTracker(
    private val referrerScreenName: String,
    private val currentScreenName: String,
    private val viewModel: MainActivityViewModelImpl
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) = tracker.trackProductsSearchStarted(
        ProductsSearchStarted.Builder()
            .referrer(referrerScreenName)
            .screenName(currentScreenName)
            .storeId(viewModel.storeId)
            .build()
    )
}
