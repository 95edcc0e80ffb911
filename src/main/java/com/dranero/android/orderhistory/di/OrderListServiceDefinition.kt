/*
 * Supplies OrderListService the same way as the other service definitions: a Retrofit from
 * ServiceFactoryDI with default ServiceFactoryParameters, on which create builds the interface
 * proxy.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.network.OrderListService
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OrderListServiceDefinition : (Scope, ParametersHolder) -> OrderListService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderListService {
        return scope.get<ServiceFactoryDI>()
            .getRetrofit(ServiceFactoryParameters())
            .create(OrderListService::class.java)
    }
}
