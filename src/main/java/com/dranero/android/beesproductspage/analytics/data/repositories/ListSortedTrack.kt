package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.ListSorted
import com.dranero.android.sdk.analytics.AnalyticsTracker

internal class ListSortedTrack(
    private val screenName: String?,
    private val sortType: String?
) : (AnalyticsTracker) -> Unit {

    override fun invoke(segmentTracker: AnalyticsTracker) {
        segmentTracker.trackListSorted(ListSorted.Builder().apply {
            screenName(screenName)
            // The list type is fixed and the sort criteria is always null.
            listType("Products")
            sortCriteria(null)
            sortType(sortType)
        }.build())
    }

}
