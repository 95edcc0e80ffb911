/*
 * Models the three outcomes of an invoice export as the screen sees them: in progress, failed, or
 * done with a file string and its export method.
 */
package com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel

import com.dranero.android.fintech.invoice.domain.exportinvoice.models.enums.ExportInvoiceMethod

sealed class ExportInvoiceUiState {
    object Failure : ExportInvoiceUiState()
    object Loading : ExportInvoiceUiState()
    data class Success(val fileString: String, val type: ExportInvoiceMethod) : ExportInvoiceUiState()
}
