/*
 * Turns view-model effects into fragment actions: an OpenLink effect opens its URL with the
 * fragment's context, and NoOp closes the module through the fragment's moduleActions.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import com.dranero.android.checkout.paymentselection.presentation.viewModel.compose.PaymentSelectionComposeViewModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.openUrl

class EffectEmitter(
    private val fragment: PaymentSelectionComposeFragment
) : FlowCollector<PaymentSelectionComposeViewModel.Effect> {

    override suspend fun emit(value: PaymentSelectionComposeViewModel.Effect) {
        // requireContext throws if the fragment is not attached, so effects must be collected only
        // while it has a context.
        when (value) {
            is PaymentSelectionComposeViewModel.Effect.OpenLink ->
                openUrl(fragment.requireContext(), value.url)
            PaymentSelectionComposeViewModel.Effect.NoOp -> fragment.moduleActions.closeModule()
        }
    }
}
