/*
 * Applies each emitted list of deal cells to the fragment's pager. The root view is hidden when
 * the list is empty. A single card gets a page width rate of 1.0 and any other count gets 0.93.
 * The items go to the adapter, and the first card is reported as selected at index 0.
 */
package com.dranero.android.deals.features.topdeals.ui

import android.view.View
import com.dranero.android.browsecommons.shared_components.DealCellProps
import kotlinx.coroutines.flow.FlowCollector

public class CellListCollector(
    fragment: TopDealsFragment
) : FlowCollector<List<DealCellProps>> {
    private val fragment: TopDealsFragment

    init {
        this.fragment = fragment
    }

    public override suspend fun emit(value: List<DealCellProps>) {
        this.fragment.binding.root.setVisibility(if (value.isNotEmpty()) View.VISIBLE else View.GONE)
        this.fragment.viewPagerAdapter?.setPageWidthRate(if (value.size == 1) 1.0F else 0.93F)
        this.fragment.viewPagerAdapter?.setItems(value)
        this.fragment.binding.viewPager.setOffscreenPageLimit(value.size)
        value.getOrNull(0)?.let {
            this.fragment.viewModel.onEffect(TopDealsViewModel.DealsEffect.OnCardSelected(it, 0))
        }
    }
}
