package com.dranero.android.beeshome.features.home.presentation.bees

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.dranero.android.beeshome.features.home.presentation.homeMainLayout
import kotlinx.coroutines.launch
import unnamed.BrowseCommonsActions
import unnamed.HomeActions
import unnamed.HomeParameters

@Composable
fun BeesFrontHome(
    homeParameters: HomeParameters,
    homeActions: HomeActions,
    verticalScrollState: ScrollState,
    browseCommonsActions: BrowseCommonsActions,
) {

    // Each emission recomposes the header; a null unifiedAccountInfo shows an empty account name
    // and single-account mode.
    val topNavigationState by homeParameters.viewModel.topNavigationFlow.collectAsState()
    // Remembered across recompositions and cancelled when this composable leaves composition,
    // which also stops any scroll still animating.
    val coroutineScope = rememberCoroutineScope()
    homeMainLayout(
        homeParameters = homeParameters,
        homeActions = homeActions,
        browseCommonsActions = browseCommonsActions,
        verticalScrollState = verticalScrollState,
        toolbar = { modifier: Modifier ->
            BeesFrontHomeHeader(
                modifier,
                topNavigationState.unifiedAccountInfo?.accountName ?: "",
                topNavigationState.unifiedAccountInfo?.hasMultipleAccounts ?: false,
                onLogoClick = { homeParameters.viewModel.onHomeLogoClicked() },
                onNavigateToHome = {
                    homeParameters.viewModel.navigateTo("Homepage")
                }
            )
        },
        animatedToolbar = {
            BeesFrontHomeAnimatedToolbar(it,
                onClick = {
                    coroutineScope.launch {
                        // animateScrollTo suspends, so it runs in the composition's scope; the
                        // tracking call below fires at once without waiting for the scroll to
                        // finish.
                        verticalScrollState.animateScrollTo(value = 0)
                    }
                    homeParameters.viewModel.trackBeesLogoClicked()
                }, onNavigateToHome = {
                    homeParameters.viewModel.navigateTo("Homepage")
                })
        })
}
