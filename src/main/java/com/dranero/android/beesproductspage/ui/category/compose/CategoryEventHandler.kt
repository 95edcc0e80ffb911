package com.dranero.android.beesproductspage.ui.category.compose

/**
 * Lambda to handle category screen events
 */
internal class CategoryEventHandler(
    private val viewModel: CategoryViewModelCompose
) : (CategoryIntentsCompose.Event) -> Unit {
    /**
     * Forwards every event to the view model unchanged.
     */
    override fun invoke(event: CategoryIntentsCompose.Event) {
        viewModel.onEvent(event)
    }
}
