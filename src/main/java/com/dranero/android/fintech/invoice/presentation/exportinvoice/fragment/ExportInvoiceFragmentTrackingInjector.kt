/*
 * Defers fetching the invoice tracker, imported here under the alias ExportInvoiceAnalytics, from
 * the Koin container reached through the component callbacks. Each invoke call performs a get with
 * the stored qualifier and parameters.
 */
package com.dranero.android.fintech.invoice.presentation.exportinvoice.fragment

import android.content.ComponentCallbacks
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker as ExportInvoiceAnalytics
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoin

internal class ExportInvoiceFragmentTrackingInjector(private val callbacks: ComponentCallbacks, private val
        qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ExportInvoiceAnalytics {
    override fun invoke(): ExportInvoiceAnalytics = callbacks.getKoin().get(
            ExportInvoiceAnalytics::class, qualifier, parameters)
}
