/*
 * Registers invoice-detail mappers with Koin as factories, so every injection builds a new
 * instance; the composite mappers get their dependencies from the container, and the three leaf
 * mappers need none.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoicedetail.InvoiceDetailItemContainerMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoicedetail.InvoiceDetailItemMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoicedetail.InvoiceDetailItemPackageMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoicedetail.InvoiceDetailMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoicedetail.InvoiceDetailTaxMapper

import org.koin.dsl.module

internal val invoiceDetailsMappers = module {
    factory {
        // Each get() is resolved by the matching constructor parameter's type, and fails when this
        // mapper is first requested if no loaded definition supplies that type.
        InvoiceDetailMapper(
            get(),
            get(),
            get(),
            get(),
        )
    }
    factory {
        InvoiceDetailItemMapper(
            get(),
            get(),
        )
    }
    factory { InvoiceDetailItemPackageMapper() }
    factory { InvoiceDetailItemContainerMapper() }
    factory { InvoiceDetailTaxMapper() }
}
