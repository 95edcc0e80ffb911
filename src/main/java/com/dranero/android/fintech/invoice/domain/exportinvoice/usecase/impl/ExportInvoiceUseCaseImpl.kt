/*
 * Turns an invoice into an export result by choosing one of three methods: a base64 file fetched
 * from the invoice repository, a PDF downloaded from a URL the repository returns, or HTML built
 * by the formatter. exportInvoicePdf gathers account and invoice data into an ExportInvoiceInfo,
 * picks a method from the pay-pending flag and the remote invoice configs, then runs the matching
 * path. Each path catches its own exceptions and reports them as MethodSelected instead of
 * throwing. The only state kept between calls is pdfFileName, which each export overwrites before
 * any other work.
 */
package com.dranero.android.fintech.invoice.domain.exportinvoice.usecase.impl

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.exportfile.request.FileRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesConfigs
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceRepository
import com.dranero.android.fintech.invoice.domain.exportinvoice.models.ExportFilePurpose
import com.dranero.android.fintech.invoice.domain.exportinvoice.models.enums.ExportInvoiceMethod
import com.dranero.android.fintech.invoice.legacy.extensions.getDateFormat

import java.util.Date

import unnamed.DateFormatter
import unnamed.ExportInvoiceData
import unnamed.ExportInvoicePdfResult
import unnamed.ExportInvoiceInfo
import unnamed.ExportInvoicePdfMessages
import unnamed.InvoiceFormatter
import unnamed.InvoicePdfExporter
import unnamed.PdfDownloader
import unnamed.UnifiedAccountProvider

internal class ExportInvoiceUseCaseImpl(
    private val repository: InvoiceRepository,
    private val unifiedAccountRepositoryUseCase: UnifiedAccountProvider,
    private val firebaseRepository: InvoiceConfigurationRepository,
    private val beesConfigurationRepository: BeesConfigurationRepository,
    private val exportInvoiceDownloader: PdfDownloader,
    private val contentHtmlCreator: InvoiceFormatter
) : InvoicePdfExporter {

    override suspend fun exportInvoicePdf(
        invoiceDetail: InvoiceDetail,
        pdfPath: String,
        pdfMessages: ExportInvoicePdfMessages,
        isExportPayPendingInvoiceFlow: Boolean
    ): ExportInvoicePdfResult {
        // Set first, so it names this invoice even when the export below fails; a null invoice id
        // gives just ".pdf".
        pdfFileName = "${invoiceDetail.invoiceId.orEmpty()}.pdf"
        val displayName = unifiedAccountRepositoryUseCase.getAccount().displayName
        val exportInvoiceInfo = ExportInvoiceInfo(
            unifiedAccountRepositoryUseCase.getAccount().customerAccountId,
            invoiceDetail, pdfPath, pdfMessages,
            displayName,
            invoiceDetail.date
                ?: ""
        )

        // The pay-pending flow always takes FILE_DOWNLOADER; otherwise the remote configs decide,
        // and every method other than the two named here, HTML included, goes to the formatter.
        return when (selectExportMethod(exportInvoiceInfo, isExportPayPendingInvoiceFlow)) {
            ExportInvoiceMethod.EXPORT_INVOICE -> getInvoiceExported(exportInvoiceInfo)
            ExportInvoiceMethod.FILE_DOWNLOADER -> getInvoiceFileExported(
                exportInvoiceInfo,
                isExportPayPendingInvoiceFlow
            )
            else -> createHtmlExport(exportInvoiceInfo)
        }
    }

    // The name the exported invoice's file is saved under: its id with ".pdf", set by each export.
    override var pdfFileName: String? = null
        private set

    /**
     * Generated carries the formatter's output; if formatting throws, MethodSelected(HTML) tells
     * the caller which method failed, since nothing is tried after HTML.
     */
    private fun createHtmlExport(invoiceInfo: ExportInvoiceInfo): ExportInvoicePdfResult {
        return runCatching {
            ExportInvoicePdfResult.Generated(
                ExportInvoiceData(
                    contentHtmlCreator.formatInvoice(invoiceInfo),
                    ExportInvoiceMethod.HTML
                )
            )
        }.getOrElse {
            ExportInvoicePdfResult.MethodSelected(ExportInvoiceMethod.HTML)
        }
    }

    private fun formatDate(invoiceDate: Date): String =
        with(firebaseRepository.getConfigs()) {
            DateFormatter.formatDate(
                invoiceDate,
                getDateFormat(multiDateFormat),
                beesConfigurationRepository.getLocale()
            )
        }

    private fun selectExportMethod(
        info: ExportInvoiceInfo,
        isExportPayPendingInvoiceFlow: Boolean
    ): ExportInvoiceMethod =
        when {
            isExportPayPendingInvoiceFlow -> ExportInvoiceMethod.FILE_DOWNLOADER
            else -> defaultExportMethod(info)
        }

    /**
     * An empty or missing base64 body and a thrown error both become MethodSelected, which the
     * return below turns into an HTML export, so this path never returns
     * MethodSelected(EXPORT_INVOICE) itself.
     */
    private suspend fun getInvoiceExported(info: ExportInvoiceInfo): ExportInvoicePdfResult {
        val result: ExportInvoicePdfResult = runCatching {
            val file = repository.getFile(FileRequestParameters(id = info.invoiceDetail.invoiceId.orEmpty())).fileBase64.orEmpty()
            if (file.isNotEmpty()) {
                ExportInvoicePdfResult.Generated(
                    ExportInvoiceData(file, ExportInvoiceMethod.EXPORT_INVOICE)
                )
            } else {
                ExportInvoicePdfResult.MethodSelected(ExportInvoiceMethod.EXPORT_INVOICE)
            }
        }.getOrElse {
            ExportInvoicePdfResult.MethodSelected(ExportInvoiceMethod.EXPORT_INVOICE)
        }
        // Falls back to the HTML export when no file could be fetched
        return if (result is ExportInvoicePdfResult.MethodSelected) createHtmlExport(info) else result
    }

    /**
     * Asks the repository for the file with a purpose chosen by the flow, takes the URL of the
     * first file manager entry, and downloads it to pdfPath under the invoice id; no URL, or any
     * exception, yields MethodSelected(FILE_DOWNLOADER) with no HTML fallback, unlike
     * getInvoiceExported.
     */
    private suspend fun getInvoiceFileExported(
        info: ExportInvoiceInfo,
        isExportPayPendingInvoiceFlow: Boolean
    ): ExportInvoicePdfResult {
        return runCatching {
            val invoiceId = info.invoiceDetail.invoiceId.orEmpty()
            repository.getFile(
                FileRequestParameters(
                    id = invoiceId,
                    purpose = filePurpose(isExportPayPendingInvoiceFlow)
                )
            ).fileManagerContent?.firstOrNull()?.url?.let {
                val file = exportInvoiceDownloader.downloadPdf(
                    url = it,
                    pdfPath = info.pdfPath,
                    fileName = invoiceId
                )
                // A null download result still counts as Generated, carrying an empty string.
                ExportInvoicePdfResult.Generated(
                    ExportInvoiceData(file.orEmpty(), ExportInvoiceMethod.FILE_DOWNLOADER)
                )
            } ?: ExportInvoicePdfResult.MethodSelected(ExportInvoiceMethod.FILE_DOWNLOADER)
        }.getOrElse {
            ExportInvoicePdfResult.MethodSelected(ExportInvoiceMethod.FILE_DOWNLOADER)
        }
    }

    /**
     * The invoice-export flag outranks the file-manager flag: with both enabled and fileAvailable
     * false or null, the result is HTML, not FILE_DOWNLOADER.
     */
    private fun defaultExportMethod(info: ExportInvoiceInfo): ExportInvoiceMethod {
        val hasExportFileManagerEnabled =
            firebaseRepository.getConfigs().hasExportFileManagerEnabled
        val hasExportInvoiceEnabled = firebaseRepository.getConfigs().hasExportInvoiceEnabled
        val hasFileAvailable = info.invoiceDetail.fileAvailable ?: false
        return when {
            hasExportInvoiceEnabled -> if (hasFileAvailable) ExportInvoiceMethod.EXPORT_INVOICE else ExportInvoiceMethod.HTML
            hasExportFileManagerEnabled -> ExportInvoiceMethod.FILE_DOWNLOADER
            else -> ExportInvoiceMethod.HTML
        }
    }

    /**
     * The pay-pending flow requests the bank slip; every other call requests the invoice file.
     */
    private fun filePurpose(isExportPayPendingInvoiceFlow: Boolean) =
        if (isExportPayPendingInvoiceFlow) ExportFilePurpose.BANK_SLIP.value else ExportFilePurpose.INVOICE.value

}
