/*
 * Picks the home layout for each emitted style. It sends the partner categories event or the
 * default home event through the view model's uiEvents.
 */
package com.dranero.android.beeshome.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class CategoryTitlesStyleCollector(private val viewModel: HomeViewModel) : FlowCollector<HomeViewModel.HomeStyle> {
    override suspend fun emit(style: HomeViewModel.HomeStyle) {
        // Only the ABI style allows partner categories; every other style leads to the default
        // home.
        val showPartnerCategories = style == HomeViewModel.HomeStyle.ABI
        // The store list is fetched again for each emitted style.
        val stores = viewModel.invokeFetchStoresList()

        // Both checks must pass. An ABI style with no stores still gets the default home.
        if (stores.isNotEmpty() && showPartnerCategories) {
            viewModel.uiEvents.emit(HomeViewModel.UiEvent.ShowPartnerCategories)
        } else {
            viewModel.uiEvents.emit(HomeViewModel.UiEvent.ShowDefaultHome)
        }
    }
}
