/*
 * Renders the store-front home screen from the home view model's current store state. It sets the
 * categories view model's breadcrumb item from that store, then builds a static header and an
 * animated toolbar and passes both to HomeMainLayout with the shared scroll state. In both
 * toolbars, back calls onHomeLogoClicked with the store-changed callback and then refreshHome.
 */
package com.dranero.android.beeshome.features.home.presentation.store

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.dranero.android.beeshome.features.home.presentation.HomeMainLayout
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsItem
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsType

import kotlinx.coroutines.launch

import unnamed.DeeplinkActions as BrowseCommonsActions
import unnamed.HomeCallbacks
import unnamed.HomeParameters

@Composable
internal fun StoreFrontHome(
    homeParameters: HomeParameters,
    homeActions: HomeCallbacks,
    verticalScrollState: ScrollState,
    browseCommonsActions: BrowseCommonsActions
) {

    // The store is nullable, and each new emission from the state flow recomposes this function.
    val store by homeParameters.homeViewModel.currentStateFlow.collectAsState()
    // The scope is tied to this composition and is needed because animateScrollTo suspends; any
    // scroll it launches is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Keep the breadcrumb pointing at the currently selected store
    val categoryViewModel = homeParameters.categoriesViewModel
    // This runs on every recomposition, outside any side effect, so the breadcrumb is reset each
    // time; a null store gives an empty name and id.
    categoryViewModel.setBreadcrumbsCurrentItem(
        BreadcrumbsItem(
            BreadcrumbsType.Home(false),
            store?.displayName.orEmpty(),
            store?.id.orEmpty(),
            "-1"
        )
    )

    // Both toolbars go back to the main store before refreshHome and open the search from the same
    // "Homepage" screen.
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
    // A tap on the store animates the page scroll back to the top.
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

    // The arguments are positional, so their order must match HomeMainLayout's parameter list.
    HomeMainLayout(
        homeParameters,
        homeActions,
        browseCommonsActions,
        verticalScrollState,
        toolbar,
        animatedToolbarContent,
    )
}
