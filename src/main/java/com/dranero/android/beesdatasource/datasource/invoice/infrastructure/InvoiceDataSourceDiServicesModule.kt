package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.services.InvoiceService
import com.dranero.android.beesdatasource.datasource.invoice.data.services.SevenAppService
import org.koin.core.module.Module

internal object InvoiceDataSourceDiServicesModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // single keeps one proxy per container; each service takes its base URL and client from
        // the Retrofit that ServiceFactoryDI makes for it.
        module.single<InvoiceService> {
            InvoiceServiceFactory(this, it)
        }
        module.single<SevenAppService> {
            SevenAppServiceFactory(this, it)
        }
    }
}
