/*
 * Runs the same invoice PDF export as ExportInvoiceViewModel but reports it as one stream of
 * ExportInvoiceUiState values. Each loadFile call emits Loading, awaits the exporter, then emits
 * Success or Failure on a SharedFlow, so only collectors active at emission time see these states.
 * The tracking methods forward events to the invoice tracker just as the live-data variant does.
 */
package com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.ExportInvoicePdfMessages
import unnamed.ExportInvoicePdfResult
import unnamed.InvoicePdfExporter

class HexaExportInvoiceViewModel(
    private val exportInvoiceUseCase: InvoicePdfExporter,
    private val invoiceTracker: InvoiceTracker
) : ViewModel() {
    /**
     * Created with no replay or buffer, so emit drops values when nobody collects and otherwise
     * waits until every collector has taken them.
     */
    private val mutableState = MutableSharedFlow<ExportInvoiceUiState>()
    val state: SharedFlow<ExportInvoiceUiState> = mutableState.asSharedFlow()

    fun loadFile(
        pdfPath: String,
        pdfMessages: ExportInvoicePdfMessages,
        invoiceDetail: InvoiceDetail,
        isExportPayPendingInvoiceFlow: Boolean
    ) {
        viewModelScope.launch {
            // Emitted inside the coroutine, so Loading always precedes that call's result on the
            // flow.
            mutableState.emit(ExportInvoiceUiState.Loading)
            val result = exportInvoiceUseCase.exportInvoicePdf(
                invoiceDetail,
                pdfPath,
                pdfMessages,
                isExportPayPendingInvoiceFlow
            )
            // A Generated result with an empty file string counts as Failure, and any
            // non-Generated result, such as a method selection, also maps to Failure. For example,
            // Generated with "a.pdf" and FILE_DOWNLOADER gives Success carrying both values.
            val uiState = when (result) {
                is ExportInvoicePdfResult.Generated -> {
                    if (result.result.fileString.isEmpty()) {
                        ExportInvoiceUiState.Failure
                    } else {
                        ExportInvoiceUiState.Success(
                            fileString = result.result.fileString,
                            type = result.result.type
                        )
                    }
                }
                else -> ExportInvoiceUiState.Failure
            }
            mutableState.emit(uiState)
        }
    }

    fun trackClicked(
        buttonName: String,
        screenName: String,
        invoiceId: String?,
        referrer: String?
    ) {
        // A null invoice id becomes an empty string here, but passes through unchanged in the
        // other tracking calls.
        invoiceTracker.trackExportInvoiceClicked(
            buttonName,
            screenName,
            invoiceId.orEmpty(),
            referrer
        )
    }

    fun trackButtonClicked(
        buttonName: String,
        buttonLabel: String,
        screenName: String,
        referrer: String,
        invoiceId: String?
    ) {
        invoiceTracker.trackExportInvoiceButtonClicked(
            buttonName,
            buttonLabel,
            screenName,
            referrer,
            invoiceId
        )
    }

    fun trackAlertDisplayed(
        alertName: String?,
        screenName: String?,
        invoiceId: String?
    ) {
        invoiceTracker.trackExportInvoiceAlertDisplayed(
            screenName,
            alertName,
            invoiceId
        )
    }

    fun trackFailed(invoiceId: String, defaultReasonString: String, details: String?) {
        // The reason is the given text, one space, then the exporter's pdfFileName.
        invoiceTracker.trackExportInvoiceFailed(
            invoiceId,
            defaultReasonString + " " + exportInvoiceUseCase.pdfFileName,
            details
        )
    }
}
