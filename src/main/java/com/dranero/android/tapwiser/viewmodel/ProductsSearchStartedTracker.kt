package com.dranero.android.tapwiser.viewmodel

import com.segment.generated.ProductsSearchStarted
import com.dranero.android.sdk.analytics.AnalyticsTracker

class ProductsSearchStartedTracker(
    private val referrerScreenName: String,
    private val currentScreenName: String,
    private val viewModel: MainActivityViewModelImpl
) : (AnalyticsTracker) -> Unit {
    /**
     * storeId is read from the view model when the event is sent, not when the tracker is built.
     */
    override fun invoke(tracker: AnalyticsTracker) = tracker.trackProductsSearchStarted(
        ProductsSearchStarted.Builder()
            .referrer(referrerScreenName)
            .screenName(currentScreenName)
            .storeId(viewModel.storeId)
            .build()
    )
}
