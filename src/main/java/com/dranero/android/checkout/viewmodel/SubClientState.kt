/*
 * Reducer that copies the checkout view state with its subClient field replaced by the SubClientVO
 * given at construction, leaving every other field untouched.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.viewObjects.checkout.SubClientVO

internal class SubClientState(
    private val subClientVO: SubClientVO
) : (
    com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) -> com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState {

    override fun invoke(
        state: com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) = state.copy(
        subClient = subClientVO
    )

}
