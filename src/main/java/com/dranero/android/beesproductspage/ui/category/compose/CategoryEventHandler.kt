/*
 * Adapts CategoryViewModelCompose.onEvent into a plain (CategoryScreenEvent) -> Unit function that
 * forwards each event unchanged.
 */
package com.dranero.android.beesproductspage.ui.category.compose

/**
 * Lambda to handle category screen events
 */
internal class CategoryEventHandler(
    private val viewModel: CategoryViewModelCompose
) : (CategoryScreenEvent) -> Unit {
    override fun invoke(event: CategoryScreenEvent) {
        viewModel.onEvent(event)
    }
}
