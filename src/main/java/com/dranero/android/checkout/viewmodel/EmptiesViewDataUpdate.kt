/*
 * A module-internal state reducer that swaps the empties view data of the checkout view state for
 * the given value and keeps every other field.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData

internal class EmptiesViewDataUpdate(private val emptiesViewData: EmptiesViewData):
    (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState {
    override fun invoke(
        setState: CheckoutContentHexaDsmViewModel.CheckoutViewState
        ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return setState.copy(emptiesViewData = emptiesViewData)
    }
}
