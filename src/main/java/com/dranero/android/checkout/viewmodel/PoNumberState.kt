/*
 * Reducer that sets poNumberViewData from the account commons and feature flags given at
 * construction, plus the pickup date text and timestamp read from the view model.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import unnamed.AccountCommons
import unnamed.PoNumberViewData

internal class PoNumberState(
    private val accountCommons: AccountCommons,
    private val featureFlags: FeatureFlags,
    private val model: CheckoutContentHexaDsmViewModel
) : (
    com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) -> com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState {

    /**
     * The pickup values are read from the model when the reducer runs, not when it is built, so
     * they reflect the model at that moment.
     */
    override fun invoke(
        state: com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) = state.copy(
        poNumberViewData = PoNumberViewData(
            commons = accountCommons,
            flags = featureFlags,
            pickupDate = model.getPickupDateText(),
            pickupTimeStamp = model.getPickupTimestamp()
        )
    )

}
