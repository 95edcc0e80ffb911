/*
 * Singleton function object that, when invoked with a SegmentEvents tracker, sends one fixed
 * show-more button event for the Search screen, with no inputs.
 */
package com.dranero.android.beessearch.segment

import com.segment.generated.ShowMoreButton
import unnamed.SegmentEvents

internal object TrackShowMoreButtonAllStores : (SegmentEvents) -> Unit {
    override fun invoke(tracker: SegmentEvents) {
        tracker.showMoreButton(
            ShowMoreButton.Builder()
                .buttonName("Show all products")
                .buttonLabel("Mostrar todos os produtos")
                .screenName("Search")
                .build()
        )
    }
}
