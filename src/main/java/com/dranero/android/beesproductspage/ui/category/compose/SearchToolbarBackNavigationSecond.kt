package com.dranero.android.beesproductspage.ui.category.compose

import unnamed.ProductListener

/**
 * Lambda for search toolbar back navigation (second usage)
 */
internal class SearchToolbarBackNavigationSecond(
    private val handler: ProductListener
) : () -> Unit {
    /**
     * Delegates to onNavigateUp; it has the same behavior as SearchToolbarBackNavigation.
     */
    override fun invoke() {
        handler.onNavigateUp()
    }
}
