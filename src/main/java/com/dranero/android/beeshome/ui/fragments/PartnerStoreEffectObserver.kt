/*
 * Turns one-off effects from the partner-store view model into fragment actions: switching account
 * through the home actions, toggling the progress view, and refreshing the change-store view
 * model.
 */
package com.dranero.android.beeshome.ui.fragments

import android.view.View
import com.dranero.android.beeshome.ui.viewmodels.PartnerStoreViewModel
import kotlinx.coroutines.flow.FlowCollector

class PartnerStoreEffectObserver(
    private val fragment: PartnerStoreFragment,
) : FlowCollector<PartnerStoreViewModel.PartnerStoreEffect> {
    override suspend fun emit(value: PartnerStoreViewModel.PartnerStoreEffect) {
        when (value) {
            is PartnerStoreViewModel.PartnerStoreEffect.ChangeAccount -> {
                fragment.homeActions.changeAccount(value.account, value.changeAccountOrigin)
            }
            PartnerStoreViewModel.PartnerStoreEffect.HideProgress -> {
                // GONE also removes the progress view from layout, not just from sight.
                fragment.binding.progress.visibility = View.GONE
            }
            PartnerStoreViewModel.PartnerStoreEffect.ShowProgress -> {
                fragment.binding.progress.visibility = View.VISIBLE
            }
            PartnerStoreViewModel.PartnerStoreEffect.OpenChangeStore -> {
                // Opening change store only calls onRefresh on the change-store view model, with
                // no navigation here.
                fragment.changeStoreViewModel.onRefresh()
            }
        }
    }
}
