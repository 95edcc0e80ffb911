/*
 * Callback that sets the list view to an error state when no signed web-exclusives URL is
 * obtained.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

internal class WebExclusivesUrlFailed(
    private val viewModel: ProductListViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.mutableViewState.value =
            PlpState.Error(IllegalStateException("Could not get signed url for web exclusives"))
    }
}
