/*
 * Collects each effect the fragment's view model emits, handing it to an EffectEmitter.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

internal suspend fun PaymentSelectionComposeFragment.collectEffects() {
    viewModel.effectFlow.collect(EffectEmitter(this))
}
