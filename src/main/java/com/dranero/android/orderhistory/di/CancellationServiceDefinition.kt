/*
 * Supplies CancellationService to Koin as a Retrofit proxy: it resolves ServiceFactoryDI from the
 * scope, asks it for a Retrofit built from default ServiceFactoryParameters, and lets Retrofit
 * create generate the implementation.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.network.CancellationService
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CancellationServiceDefinition : (Scope, ParametersHolder) -> CancellationService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CancellationService {
        return scope.get<ServiceFactoryDI>().getRetrofit(ServiceFactoryParameters()
        ).create(CancellationService::class.java)
    }
}
