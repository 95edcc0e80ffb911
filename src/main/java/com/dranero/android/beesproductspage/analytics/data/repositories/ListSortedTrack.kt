/*
 * Sends a list-sorted event for the products list: the list type is fixed to "Products", sort
 * criteria is always null, and screen name and sort type come from the constructor.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.ListSorted
import unnamed.TrackEventBuilder

internal class ListSortedTrack(
    private val screenName: String?,
    private val sortType: String?
) : (TrackEventBuilder) -> Unit {

    override fun invoke(segmentTracker: TrackEventBuilder) {
        segmentTracker.trackListSorted(ListSorted.Builder().apply {
            screenName(screenName)
            listType("Products")
            sortCriteria(null)
            sortType(sortType)
        }.build())
    }

}
