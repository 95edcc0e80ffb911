package com.dranero.android.beeshome.ui.fragments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.beeshome.features.home.presentation.Home
import unnamed.HomeActions2
import unnamed.HomeParameters

/**
 * Compose body for the home fragment. It lays out a column the full size of its parent, tagged for
 * tests, and renders Home with the fragment's view models, listeners and actions.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun DsmHomeContent(fragment: DsmHomeFragment) {
    // Exposes test tags as resource ids, and tags the column "dsm_home_fragment_test_tag" for UI
    // tests.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
            .testTag("dsm_home_fragment_test_tag")
    ) {
        // These are read from the fragment on every invocation, so a recomposition always passes
        // the fragment's current instances to Home.
        Home(
            HomeParameters(
                fragment.dsmHomeViewModel,
                fragment.collectionsViewModel,
                fragment.browseListener,
                fragment.browseFlags,
            ),
            HomeActions2(
                fragment::launchUrl,
                fragment::reloadHome,
                fragment::openRegister,
                {
                    // Retry: reload every section with a full loading state
                    fragment.dsmHomeViewModel.refreshHome()
                    // Retry reloads more than reloadHome does. It refreshes home, then fetches
                    // the sections with FULL_LOADING.
                    fragment.collectionsViewModel.fetchData(LoadingState.FULL_LOADING)
                }
            ),
            fragment.browseCommonsActions,
        )
    }
}
