/*
 * Provides the OrderEditService Retrofit proxy: ServiceFactoryDI from the scope returns a Retrofit
 * for default ServiceFactoryParameters, and create generates an implementation of the interface's
 * declared endpoints.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.network.OrderEditService
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OrderEditServiceDefinition : (Scope, ParametersHolder) -> OrderEditService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderEditService {
        return scope.get<ServiceFactoryDI>().getRetrofit(ServiceFactoryParameters()
        ).create(OrderEditService::class.java)
    }
}
