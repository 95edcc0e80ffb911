/*
 * Reacts to each DsmState sent to the fragment. Idle shows the loading view, Success passes its
 * hexaDsmEnabled flag to chooseNextDestination, and every other state is ignored.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment

import unnamed.DsmState
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector constructor(
    private val fragment: RouterPaymentFragment
) : FlowCollector<DsmState> {
    override suspend fun emit(value: DsmState) {
        if (value == DsmState.Idle) {
            fragment.binding.loadingView.show()
        } else if (value is DsmState.Success) {
            fragment.chooseNextDestination(value.hexaDsmEnabled)
        }
    }
}
