/*
 * Applies each home view state from the view model to the fragment by rebuilding the banners and
 * then the category tiles.
 */
package com.dranero.android.beeshome.ui.fragments

import com.dranero.android.beeshome.ui.viewmodels.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class HomeStateCollector(private val fragment: HomeFragment) :
    FlowCollector<HomeViewModel.ViewState> {
    override suspend fun emit(viewState: HomeViewModel.ViewState) {
        // Both builders receive the whole state on every emission, so both rebuilds run even when
        // only one part has changed.
        fragment.buildBanners(viewState)
        fragment.buildCategoryTiles(viewState)
    }
}
