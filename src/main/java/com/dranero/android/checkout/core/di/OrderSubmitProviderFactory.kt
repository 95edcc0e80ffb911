/*
 * Builds the order submit provider, typed as its API, and usable wherever a Koin definition lambda
 * is expected.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.data.provider.OrderSubmitProvider
import org.koin.core.scope.Scope
import unnamed.OrderSubmitProviderApi
import org.koin.core.parameter.ParametersHolder

internal object OrderSubmitProviderFactory : Function2<Scope, ParametersHolder, OrderSubmitProviderApi> {
    /**
     * Definition parameters are unused. All six arguments, the regular and same-store request
     * mappers, two response mappers, the repository and the points use case, resolve by type from
     * the scope.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): OrderSubmitProviderApi {
        return OrderSubmitProvider(
            checkoutRepository = scope.get(),
            checkoutRequestMapper = scope.get(),
            checkoutRequestSameStoreMapper = scope.get(),
            orderSubmittedMapper = scope.get(),
            checkoutResponseSameStoreMapper = scope.get(),
            payWithPointsUseCase = scope.get()
        )
    }
}
