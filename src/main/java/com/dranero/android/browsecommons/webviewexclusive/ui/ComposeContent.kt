/*
 * Collects the view model's loading flow as Compose state and renders WebViewExclusiveCompose with
 * the fragment's controller, recomposing whenever loading changes.
 */
package com.dranero.android.browsecommons.webviewexclusive.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

@Composable
internal fun ComposeContent(fragment: WebViewExclusiveComposeFragment) {
    val loadingState by fragment.viewModel.loading.collectAsState()
    WebViewExclusiveCompose(
        fragment.webViewExclusiveController,
        loadingState,
        {
            // The back action logs the platform switch first, then navigates up.
            fragment.viewModel.trackPlatformExperienceSwitched()
            fragment.browseCommonsActions.navigateUp()
        }
    )
}
