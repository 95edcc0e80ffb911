/*
 * Adapts the fragment into a composable entry point that builds DiscountDetailsScreen from the
 * fragment's two view models and its listener.
 */
package com.dranero.android.deals.features.discountdetails.presentation.ui

import androidx.compose.runtime.Composable

internal class DiscountDetailsComposable(private val fragment : DiscountDetailsFragment) {

    @Composable
    operator fun invoke() {
        DiscountDetailsScreen(
            fragment.viewModel,
            fragment.tableViewModel,
            NavigateUpAction(fragment.dealsListener)
        )
    }
}
