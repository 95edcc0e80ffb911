/*
 * Registers the invoice data providers with Koin, binding each domain provider interface to its
 * data-layer implementation. Every collaborator comes from get(), so the service, mapper and
 * remote-config bindings must be declared in modules loaded alongside this one, or resolution
 * fails on first request.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.providers.InvoiceFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.invoice.data.providers.InvoiceRemoteProviderImpl
import com.dranero.android.beesdatasource.datasource.invoice.data.providers.SevenAppRemoteProviderImpl
import com.dranero.android.beesdatasource.datasource.invoice.domain.providers.InvoiceFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.invoice.domain.providers.InvoiceRemoteProvider
import com.dranero.android.beesdatasource.datasource.invoice.domain.providers.SevenAppRemoteProvider
import org.koin.dsl.module

internal val ProvidersModule = module {
    // A factory definition builds a fresh instance on every resolution, so callers never share a
    // provider instance.
    factory<InvoiceFirebaseRemoteConfigProvider> {
        InvoiceFirebaseRemoteConfigProviderImpl(
            firebaseRemoteConfigProvider = get(),
        )
    }
    // Both remote providers depend on the remote-config provider declared above, and it is
    // resolved anew for each construction.
    factory<InvoiceRemoteProvider> {
        InvoiceRemoteProviderImpl(
            invoiceService = get(),
            invoiceFirebaseRemoteConfigProvider = get(),
            invoiceDataMapper = get(),
            invoiceDetailMapper = get(),
            pendingInvoiceMapper = get(),
            payAllMapper = get(),
            exportedMapper = get(),
        )
    }
    factory<SevenAppRemoteProvider> {
        SevenAppRemoteProviderImpl(
            invoiceFirebaseRemoteConfigProvider = get(),
            sevenAppService = get(),
            sevenAppMapper = get()
        )
    }
}
