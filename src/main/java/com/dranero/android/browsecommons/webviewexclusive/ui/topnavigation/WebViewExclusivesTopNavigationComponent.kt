package com.dranero.android.browsecommons.webviewexclusive.ui.topnavigation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.dranero.android.browsecommons.webviewexclusive.WebViewExclusiveController

/** The web-exclusives page's top bar: its title, and a back that goes back in the web page, else leaves it ([navigateBack]). */
@Composable
internal fun WebViewExclusivesTopNavigationComponent(
    title: String,
    navigationState: WebViewExclusiveController.NavigationState,
    navigateBack: () -> Unit
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { if (navigationState.canGoBack) navigationState.goBack() else navigateBack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    )
}
