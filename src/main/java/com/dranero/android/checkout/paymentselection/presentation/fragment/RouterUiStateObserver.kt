/*
 * Starts the router view model, then collects its UI state into the fragment's collector.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment

internal suspend fun RouterPaymentFragment.observeUiState() {
    routerViewModel.start()
    routerViewModel.uiState.collect(collector = UiStateCollector(fragment = this))
}
