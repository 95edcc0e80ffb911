/*
 * Creates the OrderHistoryServiceV2 Retrofit proxy that ProcessByV2EndPointDefinition later
 * resolves from the scope; like the other service definitions, it passes a fresh default
 * ServiceFactoryParameters to ServiceFactoryDI.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.network.OrderHistoryServiceV2
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OrderHistoryServiceV2Definition : (Scope, ParametersHolder) -> OrderHistoryServiceV2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHistoryServiceV2 {
        return scope.get<ServiceFactoryDI>().getRetrofit(ServiceFactoryParameters()
        ).create(OrderHistoryServiceV2::class.java)
    }
}
