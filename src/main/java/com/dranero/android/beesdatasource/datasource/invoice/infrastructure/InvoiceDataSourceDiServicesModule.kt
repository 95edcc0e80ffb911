package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.services.InvoiceService
import com.dranero.android.beesdatasource.datasource.invoice.data.services.SevenAppService
import org.koin.core.module.Module
import retrofit2.Retrofit

internal object InvoiceDataSourceDiServicesModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // single keeps one proxy per container; each service takes its base URL and client from
        // the Retrofit the container resolves.
        module.single<InvoiceService> {
            get<Retrofit>().create(InvoiceService::class.java)
        }
        module.single<SevenAppService> {
            get<Retrofit>().create(SevenAppService::class.java)
        }
    }
}
