/*
 * Lays out the web view screen as a Scaffold with an elevated top navigation bar and a body that
 * switches between a loading placeholder and the controller's own web content. The caller passes
 * the loading flag and a back callback. The controller provides both the bar's navigation state
 * and the body content. A preview function renders the screen with a controller built from the
 * preview context.
 */
package com.dranero.android.browsecommons.webviewexclusive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.browsecommons.R
import com.dranero.android.browsecommons.webviewexclusive.WebViewExclusiveController
import com.dranero.android.browsecommons.webviewexclusive.ui.loading.WebViewExclusiveLoadingComponent
import com.dranero.android.browsecommons.webviewexclusive.ui.topnavigation.WebViewExclusivesTopNavigationComponent

@Composable
internal fun WebViewExclusiveCompose(
    webViewExclusiveController: WebViewExclusiveController,
    loadingState: Boolean,
    navigateBack: () -> Unit
) {
    // The top bar wraps the navigation component in a Surface raised by a dimension resource. Its
    // title comes from a string resource, and its back action is the navigateBack callback passed
    // in.
    Scaffold(
        topBar = {
            Surface(
                elevation = dimensionResource(R.dimen.web_view_compose_surface_elevation),
                content = {
                    WebViewExclusivesTopNavigationComponent(
                        stringResource(R.string.web_view_compose_top_navigation_title),
                        webViewExclusiveController.navigationState(),
                        navigateBack
                    )
                }
            )
        },
        content = { innerPadding ->
            // Shows the loading placeholder until the web content is ready
            if (loadingState) {
                // The placeholder fills the body and is inset by innerPadding, so it starts below
                // the top bar.
                WebViewExclusiveLoadingComponent(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                )
            } else {
                // The controller draws the web content itself. It gets the same fill and inset as
                // the placeholder, so switching branches keeps the layout area unchanged.
                webViewExclusiveController.Content(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                )
            }
        }
    )
}

/**
 * Builds a real controller from LocalContext and sets loadingState to false, so the preview shows
 * the controller's Content branch and not the placeholder.
 */
@Preview
@Composable
internal fun WebViewExclusiveComposePreview() {
    WebViewExclusiveCompose(
        webViewExclusiveController = WebViewExclusiveController(LocalContext.current),
        loadingState = false,
        navigateBack = {}
    )
}
