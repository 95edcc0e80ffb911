/*
 * Compose entry point for the host fragment. Each composition reads the fragment's view model,
 * combo arguments and listener, then renders ComboDetailsScreen.
 */
package com.dranero.android.deals.features.combodetails.presentation.ui

import androidx.compose.runtime.Composable

internal class ComboDetailsHostContent(private val fragment: ComboDetailsHostFragment) {
    @Composable
    operator fun invoke() {
        ComboDetailsScreen(this.fragment.viewModel, this.fragment.comboDetailsArgs, ComboDetailsHostNavigateUp(this.fragment.dealsListener))
    }
}
