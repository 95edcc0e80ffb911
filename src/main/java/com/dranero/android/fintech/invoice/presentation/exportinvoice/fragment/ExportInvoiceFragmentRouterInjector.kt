/*
 * Defers fetching the ExportInvoiceRouter from the Koin container reached through the given
 * component callbacks until invoke runs, passing the optional qualifier and parameter definition
 * straight to the lookup.
 */
package com.dranero.android.fintech.invoice.presentation.exportinvoice.fragment

import android.content.ComponentCallbacks
import unnamed.ExportInvoiceRouter
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoin

internal class ExportInvoiceFragmentRouterInjector(private val callbacks: ComponentCallbacks, private val
        qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ExportInvoiceRouter {
    override fun invoke(): ExportInvoiceRouter = callbacks.getKoin().get(
            ExportInvoiceRouter::class, qualifier, parameters)
}
