package com.dranero.android.rewards.base.custom_views.filter

import com.dranero.android.rewards.data.domain.model.Filter

// Function reference to FilterListFragment.navigateToFilterItemListFragment used by the filter adapter.
internal class NavigateToFilterItemList(private val receiver: FilterListFragment) :
    (Filter) -> Unit {
    /**
     * Passes the filter unchanged to the fragment's navigation method.
     */
    override fun invoke(filter: Filter) {
        receiver.navigateToFilterItemListFragment(filter)
    }
}
