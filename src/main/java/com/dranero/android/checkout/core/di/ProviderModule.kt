package com.dranero.android.checkout.core.di

import org.koin.core.module.Module

/**
 * The body of CheckoutDI's provider module.
 */
internal fun Module.providerModuleDeclaration() {
    /**
     * All providers here are singletons built on the first get(), not at start.
     */
    single(
        definition = OrderSubmitProviderFactory,
        createdAtStart = false
    )
    single(
        definition = DeliveryWindowsProviderFactory,
        createdAtStart = false
    )
    single(
        definition = PricingSimulationProviderFactory,
        createdAtStart = false
    )
    single(
        definition = ConfigurationProviderDefinition,
        createdAtStart = false
    )
    single(
        definition = SubClientProviderDefinition,
        createdAtStart = false
    )
    single(
        definition = PickupDateProviderFactory,
        createdAtStart = false
    )
}
