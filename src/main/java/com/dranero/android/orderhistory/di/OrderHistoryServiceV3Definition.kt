/*
 * Creates the OrderHistoryServiceV3 Retrofit proxy; a fresh default ServiceFactoryParameters is
 * passed to ServiceFactoryDI, the same as for the V2 service, and Retrofit generates the interface
 * implementation.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.network.OrderHistoryServiceV3
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OrderHistoryServiceV3Definition : (Scope, ParametersHolder) -> OrderHistoryServiceV3 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHistoryServiceV3 {
        return scope.get<ServiceFactoryDI>().getRetrofit(ServiceFactoryParameters()
        ).create(OrderHistoryServiceV3::class.java)
    }
}
