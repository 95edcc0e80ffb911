/*
 * Reducer that copies the checkout view state with rewardsViewData replaced by the non-null value
 * given at construction, keeping the other fields.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.cartcheckout.commons.customviews.rewards.RewardsViewData

internal class RewardsViewDataState(
    private val rewardsViewData: RewardsViewData
) : (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState {

    override fun invoke(
        state: CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) = state.copy(
        rewardsViewData = rewardsViewData
    )

}
