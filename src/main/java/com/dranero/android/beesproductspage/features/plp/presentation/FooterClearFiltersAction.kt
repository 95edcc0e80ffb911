/*
 * Click callback that sends OnClearFilters to the footer state's action handler.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

private class FooterClearFiltersAction(private val footerState: ProductListPageFragment.FooterState) : () -> Unit {
    override fun invoke() {
        // onAction is read on each click.
        footerState.onAction.invoke(ProductListObservables.Event.OnClearFilters)
    }

}
