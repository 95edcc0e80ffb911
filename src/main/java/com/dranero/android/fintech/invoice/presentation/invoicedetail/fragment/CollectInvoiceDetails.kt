package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts two coroutines in this scope: one collecting the details view model's events,
 * one collecting the export view model's states.
 */
internal fun CoroutineScope.collectInvoiceDetails(fragment: InvoiceDetailsHexaFragment) {
    // Each flow gets its own coroutine because collect suspends until its flow completes.
    // Sequential collection could starve the second flow.
    launch {
        fragment.invoiceDetailsViewModel.actions.collect(InvoiceEventCollector(fragment))
    }
    launch {
        fragment.exportViewModel.state.collect(ExportStateCollector(fragment))
    }
}
