package com.dranero.android.beesproductspage.features.details.presentation

import androidx.compose.runtime.Composable

/**
 * Content shown below the top navigation of the product details page.
 */
internal class TopNavigationContentLambda(private val fragment: PdpComposeFragment) {

    /**
     * Invoked from the top navigation's content slot in TopNavigationLambda.
     */
    @Composable
    operator fun invoke() {
        fragment.PdpScreen()
    }
}
