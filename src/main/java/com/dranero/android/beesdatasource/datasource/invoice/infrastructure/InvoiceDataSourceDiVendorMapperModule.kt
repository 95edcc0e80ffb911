/*
 * Registers VendorMapper as a Koin factory that delegates to
 * InvoiceDataSourceDiVendorMapperFactory, so each injection receives a new mapper rather than a
 * shared one.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.vendor.VendorMapper
import org.koin.core.module.Module

internal object InvoiceDataSourceDiVendorMapperModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<VendorMapper> {
            InvoiceDataSourceDiVendorMapperFactory(this, it)
        }
    }
}
