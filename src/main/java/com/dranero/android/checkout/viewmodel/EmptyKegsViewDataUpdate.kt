/*
 * A state reducer that stores the given empties type as the empty kegs remove flow of the checkout
 * view state, copying all other fields unchanged.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.remoteconfig.EmptiesType

class EmptyKegsViewDataUpdate(private val emptiesType: EmptiesType):
    (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState{

    override fun invoke(
        setState: CheckoutContentHexaDsmViewModel.CheckoutViewState
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return setState.copy(emptyKegsRemoveFlow = emptiesType)
    }
}
