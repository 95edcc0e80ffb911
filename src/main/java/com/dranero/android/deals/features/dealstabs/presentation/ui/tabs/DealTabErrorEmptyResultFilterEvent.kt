/*
 * Adapts a tab view model into an event callback by passing each DealsListEvent unchanged to
 * handleEvent. The empty-result filter action uses it for filter-sort events.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui.tabs

import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsListEvent
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.TabViewModel

internal class DealTabErrorEmptyResultFilterEvent(
    private val viewModel: TabViewModel
) : (DealsListEvent) -> Unit {

    override fun invoke(event: DealsListEvent) {
        viewModel.handleEvent(event)
    }
}
