package com.dranero.android.beesdsm.components.hexadsm.tiles.compose

import androidx.compose.runtime.Composable

// Shared composable lambdas that each render a test card item
internal object ComposableSingletonsTiles {
    /**
     * Each of these three lambdas renders a single CardItemTest and captures no state.
     */
    internal val lambda1: @Composable () -> Unit = {
        CardItemTest()
    }

    internal val lambda2: @Composable () -> Unit = {
        CardItemTest()
    }

    internal val lambda3: @Composable () -> Unit = {
        CardItemTest()
    }
}
