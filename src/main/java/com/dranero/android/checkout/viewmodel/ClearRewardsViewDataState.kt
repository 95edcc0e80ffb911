/*
 * Reducer that takes a checkout view state and returns a copy with rewardsViewData set to null,
 * leaving every other field of the state unchanged.
 */
package com.dranero.android.checkout.viewmodel

internal object ClearRewardsViewDataState : (
    com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) -> com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState {

    override fun invoke(
        state: com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) = state.copy(
        rewardsViewData = null
    )

}
