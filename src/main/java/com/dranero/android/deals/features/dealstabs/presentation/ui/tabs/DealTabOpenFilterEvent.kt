/*
 * Forwards events from the filter-opening flow unchanged to the tab view model's handleEvent
 * through a plain event callback.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui.tabs

import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsListEvent
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.TabViewModel

private class DealTabOpenFilterEvent(
    private val viewModel: TabViewModel
) : (DealsListEvent) -> Unit {
    override fun invoke(event: DealsListEvent) {
        viewModel.handleEvent(event)
    }
}
