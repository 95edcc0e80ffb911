package com.dranero.android.beeshome.ui.fragments

import com.dranero.android.beeshome.ui.viewmodels.ChangeStoreViewModel
import unnamed.FlowCollector

@Suppress("unused")
class ChangeStoreEffectCollector(private val fragment: HomeFragment) :
    FlowCollector<ChangeStoreViewModel.ViewEvent> {
    override suspend fun emit(event: ChangeStoreViewModel.ViewEvent) {
        // Only the Refresh event triggers a home refresh; all other events are dropped.
        if (event == ChangeStoreViewModel.ViewEvent.Refresh) {
            fragment.homeViewModel.refreshEvent()
        }
    }
}
