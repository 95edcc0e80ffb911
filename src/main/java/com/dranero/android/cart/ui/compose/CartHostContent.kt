/*
 * Renders the cart navigation host at full screen. It feeds the host view models and services
 * taken from the owning fragment, and wires its navigation actions to a remembered controller.
 */
package com.dranero.android.cart.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController

import unnamed.CartNavHostActions
import unnamed.CartNavHostProps

internal class CartHostContent(
    private val fragment: CartHostFragment
) {
    @Composable
    operator fun invoke() {
        // The controller is remembered, so the same instance and back stack survive recompositions
        // while this composable stays in the composition.
        val navController = rememberNavController()
        CartNavHost(
            modifier = Modifier.fillMaxSize(),
            props = CartNavHostProps(
                overviewViewModel = fragment.overviewViewModel,
                forgottenItemsRecommendation = fragment.forgottenItemsRecommendation,
                cartViewModel = fragment.cartViewModel,
                localeFormatter = fragment.localeFormatter
            ),
            actions = CartNavHostActions(
                navController = navController,
                cartNavigation = fragment.cartNavigation
            )
        )
    }
}
