/*
 * Collects checkout view states but ignores each value, calling the view model's resumeScreen once
 * per emission.
 */
package com.dranero.android.checkout.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val viewModel: CheckoutContentHexaDsmViewModel)
    : FlowCollector<CheckoutContentHexaDsmViewModel.CheckoutViewState> {
    override suspend fun emit(value: CheckoutContentHexaDsmViewModel.CheckoutViewState) {
        viewModel.resumeScreen()
    }
}
