/*
 * Renders each emitted view state by passing its store list to the fragment's tile builder.
 */
package com.dranero.android.beeshome.ui.fragments

import com.dranero.android.beeshome.ui.viewmodels.PartnerStoreViewModel
import kotlinx.coroutines.flow.FlowCollector

class PartnerStoreStateObserver(
    private val fragment: PartnerStoreFragment,
) : FlowCollector<PartnerStoreViewModel.ViewState> {
    override suspend fun emit(value: PartnerStoreViewModel.ViewState) {
        // Only the stores field is read.
        fragment.buildStoreTiles(value.stores)
    }
}
