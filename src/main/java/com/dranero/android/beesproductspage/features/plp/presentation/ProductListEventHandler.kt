/*
 * Routes each ProductListObservables event, unchanged, to the view model's onEvent.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

private class ProductListEventHandler(private val viewModel: ProductListViewModel) : (ProductListObservables.Event) -> Unit {
    override fun invoke(action: ProductListObservables.Event) {
        viewModel.onEvent(action)
    }

}
