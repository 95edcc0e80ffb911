/*
 * Reacts to view events from the change-store view model by asking the partner-store fragment's
 * view model to rebuild its section.
 */
package com.dranero.android.beeshome.ui.fragments

import com.dranero.android.beeshome.ui.viewmodels.ChangeStoreViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChangeStoreEffectObserver(
    private val fragment: PartnerStoreFragment,
) : FlowCollector<ChangeStoreViewModel.ViewEvent> {
    override suspend fun emit(value: ChangeStoreViewModel.ViewEvent) {
        when (value) {
            ChangeStoreViewModel.ViewEvent.Refresh -> {
                // Refresh is the only event handled here.
                fragment.viewModel.buildSection()
            }
        }
    }
}
