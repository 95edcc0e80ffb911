package com.dranero.android.beeshome.features.home.presentation.store

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.dranero.android.beeshome.features.home.presentation.homeMainLayout
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsItem
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsType

import kotlinx.coroutines.launch

import unnamed.BrowseCommonsActions
import unnamed.HomeActions
import unnamed.HomeParameters

@Composable
internal fun StoreFrontHome(
    homeParameters: HomeParameters,
    homeActions: HomeActions,
    verticalScrollState: ScrollState,
    browseCommonsActions: BrowseCommonsActions
) {

    // Each new store emission recomposes this function, which re-runs the breadcrumb update below
    // with the new name and id.
    val store by homeParameters.homeViewModel.storeFlow().collectAsState()
    // Scroll animations launched from this scope are cancelled when this composable leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Keep the breadcrumb pointing at the currently selected store
    val categoryViewModel = homeParameters.categoryViewModel
    // This runs on every recomposition, not inside an effect. A null store yields empty name and
    // id.
    categoryViewModel.setBreadcrumbsCurrentItem(
        BreadcrumbsItem(
            BreadcrumbsType.Home(false),
            store?.displayName.orEmpty(),
            store?.id.orEmpty(),
            "-1"
        )
    )

    // Both toolbars call selectStore before refreshHome and track the same "Homepage" screen.
    val toolbar: @Composable (Modifier) -> Unit = {
        storeFrontHomeHeader(
            modifier = it,
            store = store,
            onSelectAnotherStore = {
                homeParameters.homeViewModel.selectStore(homeActions.onStoreChanged)
                homeParameters.homeViewModel.refreshHome()
            },
            trackMyStore = {
                homeParameters.homeViewModel.trackScreen("Homepage")
            }
        )
    }
    // Clearing the text also animates the page scroll back to the top.
    val animatedToolbarContent: @Composable (Boolean) -> Unit = { isToolbarVisible ->
        storeFrontHomeAnimatedToolbar(
            visibleToolbar = isToolbarVisible,
            store = store,
            onSelectAnotherStore = {
                homeParameters.homeViewModel.selectStore(homeActions.onStoreChanged)
                homeParameters.homeViewModel.refreshHome()
            },
            onClickClearText = {
                coroutineScope.launch { verticalScrollState.animateScrollTo(0) }
            },
            trackMyStore = {
                homeParameters.homeViewModel.trackScreen("Homepage")
            }
        )
    }

    homeMainLayout(
        homeParameters,
        homeActions,
        browseCommonsActions,
        verticalScrollState,
        toolbar,
        animatedToolbarContent,
    )
}
