/*
 * Holds the required main composable and an optional internal composable, which defaults to null.
 */
package com.dranero.android.beesdsm.components.hexadsm.topnavigation.home.compose

import androidx.compose.runtime.Composable

public data class TopNavigationHomeViews(
    public val mainView: @Composable () -> Unit,
    public val internalView: (@Composable () -> Unit)? = null,
)
