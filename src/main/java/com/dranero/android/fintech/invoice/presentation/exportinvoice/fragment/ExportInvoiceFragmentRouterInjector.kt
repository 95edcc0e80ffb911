package com.dranero.android.fintech.invoice.presentation.exportinvoice.fragment

import android.content.ComponentCallbacks
import unnamed.ExportInvoiceRouter
import org.koin.core.qualifier.Qualifier
import unnamed.getKoin2

/**
 * Looks up ExportInvoiceRouter in the Koin root scope on every invoke, passing qualifier and
 * parameters through unchanged.
 */
private class ExportInvoiceFragmentRouterInjector(private val callbacks: ComponentCallbacks, private val
        qualifier: Qualifier?, private val parameters: (() -> Any?)?) : () -> ExportInvoiceRouter {
    override fun invoke(): ExportInvoiceRouter = getKoin2(callbacks).scopeRegistry().rootScope().get(
            ExportInvoiceRouter::class, qualifier, parameters)
}
