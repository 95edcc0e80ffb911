/*
 * Models the deals list screen as exactly one of four states at a time: loading, success, empty or
 * error.
 */
package com.dranero.android.deals.features.dealstabs.presentation.viewmodel

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import unnamed.FilterSortProps

sealed class DealsListState {
    object LoadingState: DealsListState()
    /**
     * Success pairs the items with a TabsNavigation footer value and a nullable filterSortProps.
     */
    data class Success(
        val items: List<ProductCellProps<Deals>>,
        val footerState: TabsNavigation,
        val filterSortProps: FilterSortProps?
    ): DealsListState()
    /**
     * filterSortProps defaults to null, so Empty() alone carries no filter or sort data.
     */
    data class Empty(
        val filterSortProps: FilterSortProps? = null
    ): DealsListState()
    data class Error(
        val errorType: Int
    ): DealsListState()
}
