package com.dranero.android.rewards.base.custom_views.filter

import com.dranero.android.rewards.data.domain.model.Filter
import com.dranero.android.rewards.data.domain.model.FilterOption

/**
 * Screen shown by the filter list: either the filter categories or the options of one filter.
 */
sealed class FilterListState {

    /** Root screen -- list of filter categories. */
    data class ShowItems(val filterList: List<Filter>) : FilterListState()

    /** Sub-screen with the options of a single filter. */
    data class ShowOptions(
        val filterTitle: String,
        val filterOptions: List<FilterOption>
    ) : FilterListState()
}
