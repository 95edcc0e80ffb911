/*
 * Registers SevenAppMapper in a Koin module as a factory, so each lookup builds a new mapper
 * through InvoiceDataSourceDiSevenAppMapperFactory.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.sevenapp.SevenAppMapper
import org.koin.core.module.Module

internal object InvoiceDataSourceDiSevenAppMapperModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<SevenAppMapper> {
            InvoiceDataSourceDiSevenAppMapperFactory(this, it)
        }
    }
}
