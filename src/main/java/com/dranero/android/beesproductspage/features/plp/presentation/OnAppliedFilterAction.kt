/*
 * Applies a new filter set by reporting current tracking metadata, emptying the view, resetting
 * state, storing the filters and refetching.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import com.dranero.android.beesdatasource.datasource.common.algolia.models.AlgoliaMetadata
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters

internal fun ProductListViewModel.onAppliedFilterAction(
    filters: ShopexFilters,
    onListFiltered: (AlgoliaMetadata?) -> Unit
) {
    // Equal filters do nothing, not even the callback.
    if (filters != this.filters) {
        onListFiltered(trackingInfo.algoliaMetadata)
        mutableViewState.value = PlpState.Empty
        callResetState()
        this.filters = filters
        callFetchProducts()
    }
}
