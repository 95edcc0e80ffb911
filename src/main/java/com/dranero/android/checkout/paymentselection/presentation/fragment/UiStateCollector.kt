package com.dranero.android.checkout.paymentselection.presentation.fragment

import unnamed.DsmState
import unnamed.pg4

class UiStateCollector constructor(
    private val fragment: RouterPaymentFragment
) : pg4<DsmState> {
    /**
     * Idle shows the loader; only Success navigates, and every other state is ignored.
     */
    override suspend fun emit(value: DsmState) {
        if (value == DsmState.Idle) {
            fragment.binding.loadingView.show()
        } else if (value is DsmState.Success) {
            fragment.chooseNextDestination(value.hexaDsmEnabled)
        }
    }
}
