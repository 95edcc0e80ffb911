/*
 * Reacts to each event from the back-to-bees view model by acting on the fragment it holds. An
 * account change goes to the fragment's home actions along with its origin. Two events set the
 * visibility of the back-to-bees container. A store change asks the fragment's change-store view
 * model to refresh.
 */
package com.dranero.android.beeshome.ui.fragments

import androidx.core.view.isVisible
import com.dranero.android.beeshome.ui.viewmodels.BackToBeesViewModel
import kotlinx.coroutines.flow.FlowCollector

class BackToBeesEffectCollector(
    val fragment: BackToBeesFragment
) : FlowCollector<BackToBeesViewModel.BackToBeesEvent> {

    override suspend fun emit(value: BackToBeesViewModel.BackToBeesEvent) {
        when (value){
            is BackToBeesViewModel.BackToBeesEvent.ChangeAccount -> {
                fragment.homeActions.changeAccount(value.account,value.changeAccountOrigin)
            }
            BackToBeesViewModel.BackToBeesEvent.ShowBackToBees -> {
                 fragment.binding.backToBeesContainer.isVisible = false
            }
            BackToBeesViewModel.BackToBeesEvent.HideBackToBees -> {
                 fragment.binding.backToBeesContainer.isVisible = true
            }
            BackToBeesViewModel.BackToBeesEvent.StoreChanged -> {
                fragment.changeStoreViewModel.onRefresh()
            }
        }
    }
}
