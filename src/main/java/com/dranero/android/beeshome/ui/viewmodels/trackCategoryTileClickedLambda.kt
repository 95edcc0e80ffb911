/*
 * Builds a block that runs on a TrackEventBuilder and records a homepage main category tile click.
 * The event carries the tile's name, the view model's storeId and a one-based position.
 */
package com.dranero.android.beeshome.ui.viewmodels

import com.segment.generated.MainCategoryTileClicked
import unnamed.CatalogItem
import unnamed.TrackEventBuilder

/**
 * For example, index 2 is sent as 3, and adding 1L makes the result a Long.
 */
internal fun HomeViewModel.trackCategoryTileClickedLambda(
    position: Int,
    categoryTile: CatalogItem
) = fun TrackEventBuilder.() {
    // Positions are reported starting at 1.
    trackMainCategoryTileClicked(
        MainCategoryTileClicked.Builder()
            .position(position + 1L)
            .screenName("Homepage")
            .referrer("Homepage")
            .tileName(categoryTile.name)
            .storeId(storeId)
            .build()
    )
}
