/*
 * Builds the configuration provider for Koin and exposes the concrete ConfigurationProvider only
 * as ConfigurationProviderApi, so code that asks the graph depends on the interface.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.data.provider.ConfigurationProvider
import com.dranero.android.checkout.data.provider.ConfigurationProviderApi
import org.koin.core.definition.Definition

/**
 * The provider module registers this as a single with createdAtStart false, so these twelve
 * lookups run once, on the first request, and any missing binding fails then.
 */
internal val ConfigurationProviderDefinition: Definition<ConfigurationProviderApi> = {
    ConfigurationProvider(
        cartCheckoutService = get(),
        cartRepository = get(),
        checkoutRepository = get(),
        checkoutStateRepository = get(),
        paymentMethodRepository = get(),
        featureFlagsMapper = get(),
        accountCommonsMapper = get(),
        sdkFeatureFlagsDI = get(),
        optimizelyFeatureFlags = get(),
        toggleOptimizelyFeatureFlag = get(),
        optimizelyRepository = get(),
        ccpExperimentRepository = get()
    )
}
