/*
 * Registers StringToDateMapper as a Koin factory, so each injection gets a new mapper that
 * InvoiceDataSourceDiUtilsFactory builds from the current scope.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.util.StringToDateMapper
import org.koin.core.module.Module

internal object InvoiceDataSourceDiUtilsModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<StringToDateMapper> {
            InvoiceDataSourceDiUtilsFactory(this, it)
        }
    }
}
