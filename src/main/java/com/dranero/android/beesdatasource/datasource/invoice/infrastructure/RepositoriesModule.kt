/*
 * Binds the three invoice repository interfaces to their implementations, each wrapping exactly
 * one provider resolved from the bindings in ProvidersModule. Repositories receive only provider
 * interfaces, never services or mappers directly.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.repository.InvoiceConfigurationRepositoryImpl
import com.dranero.android.beesdatasource.datasource.invoice.data.repository.InvoiceRepositoryImpl
import com.dranero.android.beesdatasource.datasource.invoice.data.repository.SevenAppRepositoryImpl
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceRepository
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.SevenAppRepository
import org.koin.dsl.module

internal val RepositoriesModule = module {
    // Because these are factory definitions and the providers are factories too, each resolution
    // yields a new repository and a new provider chain beneath it.
    factory<InvoiceConfigurationRepository> {
        InvoiceConfigurationRepositoryImpl(
            invoiceFirebaseRemoteConfigProvider = get(),
        )
    }
    factory<InvoiceRepository> {
        InvoiceRepositoryImpl(
            invoiceRemoteProvider = get(),
        )
    }
    factory<SevenAppRepository> {
        SevenAppRepositoryImpl(
            sevenAppRemoteProvider = get(),
        )
    }
}
