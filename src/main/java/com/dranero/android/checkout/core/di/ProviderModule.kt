package com.dranero.android.checkout.core.di

import org.koin.dsl.module

object CheckoutDI {
    /**
     * All providers here are singletons built on the first get(), not at start. With override =
     * false, a second definition of the same type fails instead of replacing this one.
     */
    internal val providerModule = module {
        single(
            definition = OrderSubmitProviderDefinition,
            createdAtStart = false,
            override = false
        )
        single(
            definition = DeliveryWindowSourceDefinition,
            createdAtStart = false,
            override = false
        )
        single(
            definition = PricingSimulationProviderDefinition,
            createdAtStart = false,
            override = false
        )
        single(
            definition = ConfigurationProviderDefinition,
            createdAtStart = false,
            override = false
        )
        single(
            definition = SubClientProviderDefinition,
            createdAtStart = false,
            override = false
        )
    }
}
