/*
 * Registers the pay-all availability mapper with Koin as a factory, creating a new, argument-free
 * instance for each injection.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.payall.PayAllInvoicesAvailabilityMapper

import org.koin.dsl.module

internal val payAllInvoicesMappers = module {
    factory { PayAllInvoicesAvailabilityMapper() }
}
