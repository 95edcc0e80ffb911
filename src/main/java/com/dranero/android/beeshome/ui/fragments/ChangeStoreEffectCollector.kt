/*
 * Handles change-store view events for the fragment: only Refresh has an effect, making the
 * fragment's back-to-bees view model refresh its toolbar, while every other event is ignored.
 */
package com.dranero.android.beeshome.ui.fragments

import com.dranero.android.beeshome.ui.viewmodels.ChangeStoreViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChangeStoreEffectCollector(
    val fragment: BackToBeesFragment
) : FlowCollector<ChangeStoreViewModel.ViewEvent> {

    override suspend fun emit(value: ChangeStoreViewModel.ViewEvent) {

        when (value) {
            ChangeStoreViewModel.ViewEvent.Refresh -> {
                fragment.viewModel.refreshToolbar()
            }
            else -> Unit
        }
    }
}
