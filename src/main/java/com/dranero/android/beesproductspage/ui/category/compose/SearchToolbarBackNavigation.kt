package com.dranero.android.beesproductspage.ui.category.compose

import unnamed.ProductListener

/**
 * Lambda for search toolbar back navigation (first usage)
 */
internal class SearchToolbarBackNavigation(
    private val handler: ProductListener
) : () -> Unit {
    /**
     * Delegates to onNavigateUp; it has the same behavior as SearchToolbarBackNavigationSecond.
     */
    override fun invoke() {
        handler.onNavigateUp()
    }
}
