/*
 * Renders the home screen by handing HomeMainLayout a header slot and an animated toolbar slot,
 * both wired to homeParameters.homeViewModel. The header reads account info from the view model's
 * top navigation state, and tapping the toolbar brand scrolls the shared verticalScrollState back
 * to the top.
 */
package com.dranero.android.beeshome.features.home.presentation.bees

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.dranero.android.beeshome.features.home.presentation.HomeMainLayout
import kotlinx.coroutines.launch
import unnamed.DeeplinkActions
import unnamed.HomeCallbacks
import unnamed.HomeParameters

@Composable
fun BeesFrontHome(
    homeParameters: HomeParameters,
    homeActions: HomeCallbacks,
    verticalScrollState: ScrollState,
    browseCommonsActions: DeeplinkActions,
) {

    // Collected as Compose state so a new emission recomposes the header; a null
    // unifiedAccountInfo gives an empty account name and false for multiple accounts.
    val topNavigationState by homeParameters.homeViewModel.topNavigationStateFlow.collectAsState()
    // Scope tied to this composable, needed because animateScrollTo suspends while click handlers
    // do not.
    val coroutineScope = rememberCoroutineScope()
    HomeMainLayout(
        homeParameters = homeParameters,
        homeActions = homeActions,
        browseCommonsActions = browseCommonsActions,
        verticalScrollState = verticalScrollState,
        header = { modifier: Modifier ->
            BeesFrontHomeHeader(
                modifier,
                topNavigationState.unifiedAccountInfo?.accountName ?: "",
                topNavigationState.unifiedAccountInfo?.hasMultipleAccounts ?: false,
                changePocAction = { homeParameters.homeViewModel.refreshHome() },
                openSearch = {
                    homeParameters.homeViewModel.navigateTo("Homepage")
                }
            )
        },
        animatedToolbar = {
            BeesFrontHomeAnimatedToolbar(it,
                brandOnClick = {
                    coroutineScope.launch {
                        // launch returns at once, so the tracking call below runs without waiting
                        // for the scroll animation to finish.
                        verticalScrollState.animateScrollTo(value = 0)
                    }
                    homeParameters.homeViewModel.trackBeesLogoClicked()
                }, openSearch = {
                    homeParameters.homeViewModel.navigateTo("Homepage")
                })
        })
}
