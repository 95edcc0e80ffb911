/*
 * Reducer that configures the view state for a seller from an account, feature flags, quantities
 * and Optimizely flags captured at construction. Account and POC quantity become successful data
 * states, feature flag values are copied into matching fields, and order info starts idle.
 */
package com.dranero.android.cart.viewmodel.compose

import com.dranero.android.cart.entity.remoteconfig.FeatureFlags
import com.dranero.android.cartcheckout.commons.customviews.RunningPricingState
import unnamed.CheckoutAccountModel
import unnamed.DataState
import unnamed.OptimizelyFlags

internal class SetupSellerReducer(
    private val account: CheckoutAccountModel,
    private val featureFlags: FeatureFlags,
    private val pocQuantity: Int,
    private val sellerQuantity: Int,
    private val optimizelyFlags: OptimizelyFlags
) : (CartComposeViewModel.ViewState) -> CartComposeViewModel.ViewState {
    /**
     * isPersistentCart comes from the multiContractEnabled flag. This also clears
     * hasTrackedCartViewed, which TrackCartViewedReducer sets to true, and hides running pricing
     * through a fresh state with isHidden set.
     */
    override fun invoke(currentState: CartComposeViewModel.ViewState) = currentState.copy(
        orderInfo = DataState.Idle(),
        account = DataState.Success(account),
        isPersistentCart = featureFlags.multiContractEnabled,
        sellerQuantity = sellerQuantity,
        minimumOrderDetailedMessageEnabled = featureFlags.minimumOrderDetailedMessageEnabled,
        variantsEnabled = featureFlags.variantsEnabled,
        dropdownIncrementLineLimits = featureFlags.dropdownIncrementLineLimits,
        pocQuantity = DataState.Success(pocQuantity),
        runningPricingState = RunningPricingState(isHidden = true),
        hasTrackedCartViewed = false,
        optimizelyFlags = optimizelyFlags
    )
}
