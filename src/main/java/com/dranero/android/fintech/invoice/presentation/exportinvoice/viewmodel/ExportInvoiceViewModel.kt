/*
 * Runs the invoice PDF export and publishes its outcome as separate live values: a file path, HTML
 * content, the chosen export method and a loading signal. loadFile posts the loading signal, runs
 * the exporter in viewModelScope and routes the result through handleExportResult, which picks the
 * stream by the generated type. clearMessages blanks the path and HTML so observers can reset. The
 * tracking methods forward click, alert and failure events to the invoice tracker.
 */
package com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail
import com.dranero.android.fintech.invoice.domain.exportinvoice.models.enums.ExportInvoiceMethod
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import kotlinx.coroutines.launch
import unnamed.ExportInvoicePdfMessages
import unnamed.ExportInvoicePdfResult
import unnamed.InvoicePdfExporter
import unnamed.asLiveData
import unnamed.MutableLiveValue

class ExportInvoiceViewModel(
    private val exportInvoiceUseCase: InvoicePdfExporter,
    private val invoiceTracker: InvoiceTracker
) : ViewModel() {
    private val filePathData = MutableLiveValue<String>()
    val filePath: LiveData<String> = filePathData.asLiveData()

    private val htmlContentData = MutableLiveValue<String>()
    val htmlContent: LiveData<String> = htmlContentData.asLiveData()

    private val exportMethod = MutableLiveValue<ExportInvoiceMethod>()
    fun getExportMethod(): LiveData<ExportInvoiceMethod> = exportMethod.asLiveData()

    private val showLoadingData: MutableLiveValue<Unit> = MutableLiveValue<Unit>()
    /**
     * A getter, so each read calls asLiveData again, unlike the other streams, which are wrapped
     * once at construction.
     */
    val showLoading: LiveData<Unit>
        get() = showLoadingData.asLiveData()

    /**
     * Posts empty strings rather than nothing, so observers of filePath and htmlContent receive an
     * empty value.
     */
    fun clearMessages() {
        filePathData.post("")
        htmlContentData.post("")
    }

    fun setExportMethod(newExportMethod: ExportInvoiceMethod) {
        exportMethod.post(newExportMethod)
    }

    /**
     * HTML results go to htmlContent, while FILE_DOWNLOADER and EXPORT_INVOICE both go to
     * filePath. Any other method posts nothing, and a MethodSelected result only records the
     * method.
     */
    fun handleExportResult(result: ExportInvoicePdfResult) {
        when (result) {
            is ExportInvoicePdfResult.Generated -> when (result.result.type) {
                ExportInvoiceMethod.HTML -> postHtmlContent(result.result.fileString)
                ExportInvoiceMethod.FILE_DOWNLOADER -> postFilePath(result.result.fileString)
                ExportInvoiceMethod.EXPORT_INVOICE -> postFilePath(result.result.fileString)
                else -> {}
            }

            is ExportInvoicePdfResult.MethodSelected -> setExportMethod(result.method)
        }
    }

    fun postFilePath(value: String) {
        filePathData.post(value)
    }

    fun postHtmlContent(value: String) {
        htmlContentData.post(value)
    }

    fun loadFile(
        pdfPath: String,
        pdfMessages: ExportInvoicePdfMessages,
        invoiceDetail: InvoiceDetail,
        isExportPayPendingInvoiceFlow: Boolean
    ) {
        // Posted before the launch, so the loading signal reaches observers ahead of any result.
        showLoadingData.post(Unit)
        viewModelScope.launch {
            // Runs in viewModelScope, so the export is cancelled if the view model is cleared
            // before it returns.
            val result = exportInvoiceUseCase.exportInvoicePdf(
                invoiceDetail,
                pdfPath,
                pdfMessages,
                isExportPayPendingInvoiceFlow
            )
            handleExportResult(result)
        }
    }

    fun trackClicked(
        buttonName: String,
        screenName: String,
        invoiceId: String?,
        referrer: String?
    ) {
        // A null invoice id is sent as an empty string.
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
        // The tracker takes the screen name before the alert name, the reverse of this method's
        // parameter order.
        invoiceTracker.trackExportInvoiceAlertDisplayed(
            screenName,
            alertName,
            invoiceId
        )
    }

    fun trackFailed(invoiceId: String, defaultReasonString: String, details: String?) {
        // The reason is the given text, a space, then the exporter's pdfFileName. For example,
        // "Failed" with "invoice.pdf" gives "Failed invoice.pdf".
        invoiceTracker.trackExportInvoiceFailed(
            invoiceId,
            defaultReasonString + " " + exportInvoiceUseCase.pdfFileName,
            details
        )
    }
}
