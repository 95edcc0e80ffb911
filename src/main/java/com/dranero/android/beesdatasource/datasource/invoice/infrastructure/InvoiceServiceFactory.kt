/*
 * Builds an InvoiceService for Koin. It takes the shared ServiceFactoryDI from the scope, asks it
 * for a Retrofit instance described by a tagged parameter object, and lets Retrofit generate the
 * interface implementation.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.services.InvoiceService
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that builds the [InvoiceService] object from the retrofit created by the [ServiceFactoryDI].
 *
 * @see ServiceFactoryDI
 */
internal object InvoiceServiceFactory : Function2<Scope, ParametersHolder, InvoiceService> {
    /**
     * The signature matches Koin's definition lambda, so this object can be passed straight to a
     * factory or single declaration. The parameters holder is never read.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): InvoiceService {
        val serviceFactoryDI = scope.get<ServiceFactoryDI>()

        val factoryParams = ServiceFactoryParameters(
            tag = "InvoiceDataSourceDI-InvoiceService",
        )
        val retrofit = serviceFactoryDI.getRetrofit(factoryParams)
        // Retrofit.create returns a generated proxy whose calls follow the annotations declared on
        // InvoiceService.
        return retrofit.create(InvoiceService::class.java)
    }
}
