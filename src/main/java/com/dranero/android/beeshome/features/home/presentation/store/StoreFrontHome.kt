package com.dranero.android.beeshome.features.home.presentation.store

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.dranero.android.beeshome.features.home.presentation.HomeMainLayout

import kotlinx.coroutines.launch

import unnamed.DeeplinkActions
import unnamed.HomeActions2
import unnamed.HomeParameters

@Composable
internal fun StoreFrontHome(
    homeParameters: HomeParameters,
    homeActions: HomeActions2,
    verticalScrollState: ScrollState,
    browseCommonsActions: DeeplinkActions
) {

    // Each new store emission recomposes this function, which re-runs the breadcrumb update below
    // with the new name and id.
    val store by homeParameters.homeViewModel.currentStateFlow.collectAsState()
    // Scroll animations launched from this scope are cancelled when this composable leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Both toolbars call selectStore before refreshHome and track the same "Homepage" screen.
    val toolbar: @Composable (Modifier) -> Unit = {
        StoreFrontHomeHeader(
            modifier = it,
            store = store,
            backOnClick = {
                homeParameters.homeViewModel.onHomeLogoClicked(homeActions.onStoreChanged)
                homeParameters.homeViewModel.refreshHome()
            },
            openSearch = {
                homeParameters.homeViewModel.navigateTo("Homepage")
            }
        )
    }
    // Clearing the text also animates the page scroll back to the top.
    val animatedToolbarContent: @Composable (Boolean) -> Unit = { isToolbarVisible ->
        StoreFrontHomeAnimatedToolbar(
            showToolbar = isToolbarVisible,
            store = store,
            backOnClick = {
                homeParameters.homeViewModel.onHomeLogoClicked(homeActions.onStoreChanged)
                homeParameters.homeViewModel.refreshHome()
            },
            storeOnClick = {
                coroutineScope.launch { verticalScrollState.animateScrollTo(0) }
            },
            openSearch = {
                homeParameters.homeViewModel.navigateTo("Homepage")
            }
        )
    }

    HomeMainLayout(
        homeParameters,
        homeActions,
        browseCommonsActions,
        verticalScrollState,
        toolbar,
        animatedToolbarContent,
    )
}
