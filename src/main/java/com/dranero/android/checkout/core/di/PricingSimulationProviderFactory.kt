/*
 * Builds the pricing simulation data provider, typed as its interface, with the shape of a Koin
 * definition lambda.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.data.provider.PricingSimulationProvider
import org.koin.core.scope.Scope
import unnamed.PricingSimulationDataProvider
import org.koin.core.parameter.ParametersHolder

internal object PricingSimulationProviderFactory : Function2<Scope, ParametersHolder, PricingSimulationDataProvider> {
    /**
     * Definition parameters are ignored. The configuration API, cart checkout service and order
     * info mapper all resolve by type from the scope.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): PricingSimulationDataProvider {
        return PricingSimulationProvider(
            configurationProviderApi = scope.get(),
            cartCheckoutService = scope.get(),
            orderInfoMapper = scope.get()
        )
    }
}
