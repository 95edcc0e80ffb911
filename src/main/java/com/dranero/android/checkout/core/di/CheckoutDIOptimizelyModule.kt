package com.dranero.android.checkout.core.di

import unnamed.DeliveryDateFeatureFlag
import unnamed.FeatureFlagChecker
import unnamed.OptimizelyClientApi
import unnamed.aic
import unnamed.u97

internal val CheckoutDIOptimizelyModule: u97.() -> Unit = {
    single<FeatureFlagChecker> { DeliveryDateFeatureFlag(get()) }

    single<OptimizelyClientApi> { aic() }
}
