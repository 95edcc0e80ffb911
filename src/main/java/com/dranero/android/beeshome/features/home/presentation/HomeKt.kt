/*
 * Renders the home screen from the view models in HomeParameters. It shows a loading screen while
 * any of four sections is fully loading, and otherwise picks one of two storefronts by store type.
 * A separate effect watches store changes and asks the callbacks for a full reload. Both
 * storefronts get the same scroll state, which is reset to the top each time a full load starts.
 */
package com.dranero.android.beeshome.features.home.presentation

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.beeshome.features.home.presentation.bees.BeesFrontHome
import com.dranero.android.beeshome.features.home.presentation.store.StoreFrontHome
import com.dranero.android.beeshome.features.home.viewmodel.DsmHomeViewModel

import unnamed.DeeplinkActions as BrowseCommonsActions
import unnamed.HomeCallbacks
import unnamed.HomeParameters

@Composable
fun Home(homeParameters: HomeParameters, homeActions: HomeCallbacks, browseCommonsActions: BrowseCommonsActions) {
    // Remembered across recompositions, so the scroll position survives until the loading branch
    // resets it.
    val state = rememberScrollState()
    // Runs on every recomposition, not only the first, because it sits directly in the composable
    // body.
    homeParameters.categoriesViewModel.setInitialBreadcrumbs()

    val accountState = homeParameters.homeViewModel.topNavigationStateFlow.collectAsState()
    val collectionsLoading = homeParameters.collectionsViewModel.loading.collectAsState()
    val categoryLoading = homeParameters.categoriesViewModel.loading.collectAsState()
    val bannersLoading = homeParameters.bannersViewModel.getLoading().collectAsState()
    val shopByBrandLoading = homeParameters.shopByBrandViewModel.loading.collectAsState()

    // True when at least one of the four loading states is FULL_LOADING. For example, collections
    // at FULL_LOADING with the other three in any other state still shows the loading screen. No
    // remember keys are needed because the State objects read inside are themselves remembered by
    // collectAsState.
    val loading = remember {
        derivedStateOf {
            collectionsLoading.getCollectionsLoading() == LoadingState.FULL_LOADING ||
                    categoryLoading.getCategoryLoading() == LoadingState.FULL_LOADING ||
                    bannersLoading.getBannersLoading() == LoadingState.FULL_LOADING ||
                    shopByBrandLoading.getShopByBrandLoading() == LoadingState.FULL_LOADING
        }
    }

    // A full reload is requested whenever the emitted id differs from the current store id
    LaunchedEffect(Unit) {
        // distinctUntilChanged drops repeated emissions of the same id, so one store change leads
        // to at most one reload request.
        homeParameters.homeViewModel.storeChangedFlow.distinctUntilChanged().collect(
            object : FlowCollector<String?> {
                override suspend fun emit(value: String?) {
                    if (value != homeParameters.homeViewModel.getStoreId()) {
                        homeActions.reloadHome(LoadingState.FULL_LOADING)
                    }
                }
            }
        )
    }

    if (loading.isFullLoading()) {
        Loading(homeParameters.loadingConfig.primaryValue, homeParameters.loadingConfig.secondaryValue)
        // Keyed on Unit, but this effect leaves composition when loading ends and starts again on
        // the next full load. Scrolling to the top and the new-products check therefore happen
        // once per full load.
        LaunchedEffect(Unit) {
            state.scrollTo(0)
            homeParameters.homeViewModel.checkNewProductsFeature()
        }
        return
    }

    // Without unified account info nothing is drawn in this composition.
    val info = accountState.getAccountState().unifiedAccountInfo ?: return

    if (info.isABIStore) {
        BeesFrontHome(homeParameters, homeActions, state, browseCommonsActions)
    } else {
        StoreFrontHome(homeParameters, homeActions, state, browseCommonsActions)
    }
}

private fun State<DsmHomeViewModel.TopNavigationState>.getAccountState() = value

private fun State<LoadingState>.getCollectionsLoading() = value

private fun State<LoadingState>.getCategoryLoading() = value

private fun State<LoadingState>.getBannersLoading() = value

private fun State<LoadingState>.getShopByBrandLoading() = value

private fun State<Boolean>.isFullLoading() = value
