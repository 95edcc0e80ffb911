/*
 * Decides whether the lazy list should request another page.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import androidx.compose.foundation.lazy.LazyListState

/**
 * Lambda to check if should start pagination
 */
internal class ShouldStartPaginateCheck(
    private val loadingNewPage: Boolean,
    private val lazyColumnListState: LazyListState
) : () -> Boolean {
    override fun invoke(): Boolean {
        // True when no page is loading and the last visible index falls within the final five
        // items: with 20 items, index 15 qualifies. With nothing visible -6 is used, so an empty
        // list (threshold -5) returns false.
        return !loadingNewPage &&
            (lazyColumnListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -6) >=
            (lazyColumnListState.layoutInfo.totalItemsCount - 5)
    }
}
