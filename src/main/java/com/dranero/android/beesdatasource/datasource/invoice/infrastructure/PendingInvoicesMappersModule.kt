/*
 * Declares Koin factories for pending-invoice mappers, producing a fresh instance on every
 * request; the two outer mappers pull their dependencies from the container, while the package and
 * container mappers are built without arguments.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.pendinginvoice.PendingInvoiceItemContainerMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.pendinginvoice.PendingInvoiceItemMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.pendinginvoice.PendingInvoiceItemPackageMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.pendinginvoice.PendingInvoiceMapper

import org.koin.dsl.module

internal val pendingInvoicesMappers = module {
    factory {
        // The three get() calls are resolved by parameter type when this definition is requested,
        // not when the module is loaded.
        PendingInvoiceMapper(
            get(),
            get(),
            get()
        )
    }

    factory {
        PendingInvoiceItemMapper(
            get(),
            get()
        )
    }

    factory {
        PendingInvoiceItemPackageMapper()
    }

    factory {
        PendingInvoiceItemContainerMapper()
    }
}
