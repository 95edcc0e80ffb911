/*
 * Reacts to each export view model state: failure is tracked and turned into an error message,
 * success goes to the fragment, and other states are ignored.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.ExportInvoiceUiState
import kotlinx.coroutines.flow.FlowCollector

class ExportStateCollector(
    private val fragment: InvoiceDetailsHexaFragment
) : FlowCollector<ExportInvoiceUiState> {

    override suspend fun emit(state: ExportInvoiceUiState) {
        when (state) {
            // Both tracking calls run before the details view model is asked to show the message.
            ExportInvoiceUiState.Failure -> {
                fragment.trackError()
                fragment.trackAlertDisplayed()
                fragment.invoiceDetailsViewModel.shouldShowExportErrorMessage()
            }
            ExportInvoiceUiState.Loading -> Unit
            is ExportInvoiceUiState.Success -> fragment.handleSuccessExport(state)
            else -> Unit
        }
    }
}
