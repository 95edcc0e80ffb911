/*
 * Builds the search screen's Compose content by collecting the fragment's view models, search
 * actions and a config flag and passing them to showSearchView.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.dranero.android.beesdatasource.datasource.general.model.GeneralConfigs
import androidx.navigation.Navigation

internal class SearchComposeContent(
    private val view: ComposeView,
    private val fragment: SearchComposeFragment,
) {
    @Composable
    operator fun invoke() {
        // The nav controller and config flag are read on every invocation, so the view must sit
        // under a navigation host by then or the lookup throws.
        showSearchView(
            navController = Navigation.findNavController(view),
            viewModel = fragment.viewModel,
            filterViewModel = fragment.filterViewModel,
            searchActions = fragment.searchActions,
            isDsmPostMvpBrowseEnabled = fragment.generalRepository.getConfigs().isDsmPostMvpBrowseEnabled,
            navigateUp = SearchComposeNavigateUp(view),
            dynamicFilterViewModel = fragment.dynamicFilterViewModel,
        )
    }
}
