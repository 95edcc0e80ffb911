/*
 * Holds the composable content slots copied into the view's Parameters; only mainView is required,
 * and the other four default to null.
 */
package com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose

import androidx.compose.runtime.Composable

data class TopNavigationInteriorViews(
    val mainView: @Composable () -> Unit,
    val internalView: @Composable (() -> Unit)? = null,
    val internalImageView: @Composable (() -> Unit)? = null,
    val headerCustomView: @Composable (() -> Unit)? = null,
    val searchComponent: @Composable (() -> Unit)? = null,
)
