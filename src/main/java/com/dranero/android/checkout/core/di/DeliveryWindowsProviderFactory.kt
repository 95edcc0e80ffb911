/*
 * Builds the delivery window source. Its invoke signature matches a Koin definition lambda, so the
 * object can stand in for one.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.data.provider.DeliveryWindowsProvider
import org.koin.core.scope.Scope
import unnamed.DeliveryWindowSource
import org.koin.core.parameter.ParametersHolder

internal object DeliveryWindowsProviderFactory : Function2<Scope, ParametersHolder, DeliveryWindowSource> {
    /**
     * Definition parameters are ignored. All four dependencies resolve by type from the scope, so
     * each must be registered.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): DeliveryWindowSource {
        return DeliveryWindowsProvider(
            checkoutRepository = scope.get(),
            deliveryWindowsRepository = scope.get(),
            deliveryWindowMapper = scope.get(),
            deliveryDateMapper = scope.get()
        )
    }
}
