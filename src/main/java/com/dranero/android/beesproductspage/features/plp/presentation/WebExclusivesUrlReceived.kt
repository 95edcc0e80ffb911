/*
 * Callback that switches the view to the web-exclusives state with the received URL, then tracks a
 * categories-viewed event.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

internal class WebExclusivesUrlReceived(
    private val viewModel: ProductListViewModel
) : (String) -> Unit {
    override fun invoke(url: String) {
        with(viewModel) {
            mutableViewState.value = PlpState.WebExclusives(url)
            callTrackCategoriesViewed()
        }
    }
}
