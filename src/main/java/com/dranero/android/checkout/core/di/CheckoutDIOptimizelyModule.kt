/*
 * Binds the delivery date feature flag checker and the Optimizely client as singletons shared
 * app-wide.
 */
package com.dranero.android.checkout.core.di

import unnamed.DeliveryDateFeatureFlag
import unnamed.FeatureFlagChecker
import unnamed.OptimizelyClientApi
import unnamed.aic
import org.koin.core.module.Module

internal val CheckoutDIOptimizelyModule: Module.() -> Unit = {
    single<FeatureFlagChecker> { DeliveryDateFeatureFlag(get()) }

    single<OptimizelyClientApi> { aic() }
}
