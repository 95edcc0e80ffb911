/*
 * Invoking it dispatches OnClearFilters through the footer state's onAction callback.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

private class FooterClearFiltersActionAlt(private val footerState: ProductListPageFragment.FooterState) : () -> Unit {
    override fun invoke() {
        // The callback is looked up per call.
        footerState.onAction.invoke(ProductListObservables.Event.OnClearFilters)
    }
}
