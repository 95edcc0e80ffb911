/*
 * Produces the SevenAppService Retrofit client the same way InvoiceServiceFactory produces
 * InvoiceService, differing only in the tag and the interface passed to Retrofit.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.services.SevenAppService
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SevenAppServiceFactory : Function2<Scope, ParametersHolder, SevenAppService> {
    override fun invoke(scope: Scope, context: ParametersHolder): SevenAppService {
        val serviceFactoryDI = scope.get<ServiceFactoryDI>()

        // Only the tag is set, so every other ServiceFactoryParameters field keeps its default
        // value.
        val factoryParams = ServiceFactoryParameters(
            tag = "InvoiceDataSourceDI-SevenAppService",
        )
        val retrofit = serviceFactoryDI.getRetrofit(factoryParams)
        return retrofit.create(SevenAppService::class.java)
    }
}
