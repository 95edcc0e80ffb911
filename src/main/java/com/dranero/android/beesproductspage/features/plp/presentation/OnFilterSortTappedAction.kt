/*
 * Applies a chosen sort order and filters: the view is emptied, state reset, both values stored
 * and products refetched.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy

internal fun ProductListViewModel.onFilterSortTappedAction(
    sortingOrder: ShopexSortBy,
    filters: ShopexFilters
) {
    // A change in either value triggers a reload; identical values do nothing.
    if (sortingOrder != sortBy || filters != this.filters) {
        mutableViewState.value = PlpState.Empty
        callResetState()
        sortBy = sortingOrder
        this.filters = filters
        callFetchProducts()
    }
}
