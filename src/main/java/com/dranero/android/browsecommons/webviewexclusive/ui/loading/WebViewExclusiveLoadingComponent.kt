/*
 * Centres a circular progress indicator in the area the caller's modifier gives it.
 */
package com.dranero.android.browsecommons.webviewexclusive.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The web-exclusives page's loader while the web page loads. */
@Composable
internal fun WebViewExclusiveLoadingComponent(modifier: Modifier) {
    // The modifier is the Box's own, so the caller's size decides where the spinner sits.
    Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
