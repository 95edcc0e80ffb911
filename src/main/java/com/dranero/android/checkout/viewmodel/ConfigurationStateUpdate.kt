/*
 * A state reducer that marks the account part of the checkout view state as loaded, pairing the
 * given account data and feature flags in one success value.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import unnamed.AccountCommons
import unnamed.AccountState

class ConfigurationStateUpdate(
    private val accountCommons: AccountCommons,
    private val featureFlags: FeatureFlags,
) :
    (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState {
    override fun invoke(
        setState: CheckoutContentHexaDsmViewModel.CheckoutViewState,
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        // Every other field of the state is carried over by the copy.
        return setState.copy(
            accountState = AccountState.Success(
                account = accountCommons,
                featureFlags = featureFlags,
            ),
        )
    }
}
