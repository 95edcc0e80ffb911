package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.pendinginvoice.PendingInvoiceItemContainerMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.pendinginvoice.PendingInvoiceItemMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.pendinginvoice.PendingInvoiceItemPackageMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.pendinginvoice.PendingInvoiceMapper
import org.koin.dsl.module

/**
 * Each mapper is a factory, so every injection builds a fresh instance; none of them has
 * dependencies, so they resolve regardless of module load order.
 */
internal val PendingInvoicesMappersModule = module {
    factory { PendingInvoiceMapper() }
    factory { PendingInvoiceItemMapper() }
    factory { PendingInvoiceItemPackageMapper() }
    factory { PendingInvoiceItemContainerMapper() }
}
