package com.dranero.android.beesdsm.components.hexadsm.tiles

import androidx.compose.runtime.Composable

// Shared composable lambdas used as defaults by TilesContent
object ComposableSingletonsTilesContent {
    /**
     * Default for contentTwo; renders nothing when TilesContent omits contentTwo.
     */
    internal val lambda1: @Composable () -> Unit = {}
}
