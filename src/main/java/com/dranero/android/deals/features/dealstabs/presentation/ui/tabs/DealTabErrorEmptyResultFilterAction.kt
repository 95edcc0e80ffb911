/*
 * Decides what the filter button on an empty-result error does. If the tab view model reports
 * dynamic filters, it runs whichever delegate is held in the shared mutable state. Otherwise it
 * refreshes the filter view model with the current filter and sort props and sends the resulting
 * events back to the tab view model.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui.tabs

import unnamed.DealTabViewModels
import unnamed.FilterSortProps
import androidx.compose.runtime.MutableState

private class DealTabErrorEmptyResultFilterAction(
    private val dealTabViewModels: DealTabViewModels,
    private val currentFilterSortProps: FilterSortProps,
    private val goToFilterDelegate: MutableState<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        dealTabViewModels.tabViewModel.run {
            if (hasDynamicFilters) {
                // The state is read each time the action runs, so a delegate set after
                // construction is still used. If it is null, nothing happens.
                goToFilterDelegate.value?.invoke()
            } else {
                dealTabViewModels.filterViewModel.updateFilterSortViewModel(
                    currentFilterSortProps,
                    onEvent = DealTabErrorEmptyResultFilterEvent(dealTabViewModels.tabViewModel)
                )
            }
        }
    }
}
