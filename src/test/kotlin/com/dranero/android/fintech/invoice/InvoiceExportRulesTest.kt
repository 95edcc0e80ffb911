package com.dranero.android.fintech.invoice

import android.app.Application
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.exportfile.Exported
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.exportfile.ExportedContainer
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.exportfile.request.FileRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesConfigs
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.fintech.invoice.domain.exportinvoice.models.enums.ExportInvoiceMethod
import com.dranero.android.fintech.invoice.domain.exportinvoice.usecase.impl.ExportInvoiceUseCaseImpl
import com.dranero.android.fintech.invoice.domain.unifiedaccount.model.UnifiedAccount
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ExportInvoicePdfMessages
import unnamed.ExportInvoicePdfResult
import unnamed.InvoiceHtmlBuilder
import unnamed.PdfDownloader
import unnamed.UnifiedAccountProvider

/**
 * How an invoice's file is made, by the export flags and what the file service answers: the
 * service's own file when the invoice has one, else the app's HTML; the file manager's download
 * when only that flag is on, and the bank slip for a pending invoice's payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoiceExportRulesTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    /**
     * Holds every getFile request in call order; JUnit builds a new test instance for each test
     * method, so each test starts with an empty list.
     */
    private val requested = mutableListOf<FileRequestParameters>()

    private fun exporter(configs: InvoicesConfigs, exported: Exported) = ExportInvoiceUseCaseImpl(
        object : InvoiceRepository {
            override suspend fun getAllInvoices(parameters: com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.requests.AllInvoicesRequestParameters) = TODO()
            override suspend fun getInvoiceDetails(parameters: com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.requests.InvoiceDetailRequestParameters) = TODO()
            override suspend fun getPendingInvoices(parameters: com.dranero.android.beesdatasource.datasource.invoice.domain.models.pendinginvoice.requests.PendingInvoicesRequestParameters) = TODO()
            override suspend fun getPayAllAvailability(parameters: com.dranero.android.beesdatasource.datasource.invoice.domain.models.payall.request.PayAllAvailabilityRequestParameters) = TODO()
            override suspend fun getFile(parameters: FileRequestParameters) = exported.also { requested += parameters }
        },
        object : UnifiedAccountProvider {
            override suspend fun getAccount() = UnifiedAccount("acc-1", "vendor-1", "Corner shop", "cust-1", listOf("vendor-1"))
        },
        object : InvoiceConfigurationRepository {
            override fun getConfigs() = configs
            override fun hasPocBRFEnabled(vendorId: String) = false
            override val endpoints = com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesEndpoints()
        },
        app.koin.get(),
        object : PdfDownloader {
            // pdfPath is left out of the returned text, so only the url and the file name are
            // checked.
            override suspend fun downloadPdf(url: String, pdfPath: String, fileName: String) = "downloaded $url as $fileName"
        },
        InvoiceHtmlBuilder()
    )

    private val messages = ExportInvoicePdfMessages("", "Item", "Package", "Total", "Quantity", "Free", "Account:", "Seller:", "Invoice:", "PO:")

    /**
     * Casts the result to Generated, so any other outcome fails the test with a
     * ClassCastException; payPending stays false unless a test asks for the bank slip.
     */
    private fun export(configs: InvoicesConfigs, exported: Exported, fileAvailable: Boolean, payPending: Boolean = false) = runBlocking {
        exporter(configs, exported).exportInvoicePdf(
            InvoiceDetail(invoiceId = "INV-1", invoiceLabel = "Invoice INV-1", fileAvailable = fileAvailable), "/files", messages, payPending
        ) as ExportInvoicePdfResult.Generated
    }

    @Test
    fun `the service's file when the invoice has one, else the app's HTML`() {
        val exportOn = InvoicesConfigs(hasExportInvoiceEnabled = true, multiDateFormat = null)

        // With the export flag on, a non-empty file for an invoice marked fileAvailable gives
        // EXPORT_INVOICE; the same answer for an invoice without a file gives HTML.
        assertEquals(ExportInvoiceMethod.EXPORT_INVOICE, export(exportOn, Exported(fileBase64 = "QUJD"), fileAvailable = true).result.type)
        assertEquals(ExportInvoiceMethod.HTML, export(exportOn, Exported(fileBase64 = "QUJD"), fileAvailable = false).result.type)
        // An empty fileBase64 counts as no file even with fileAvailable true, and the HTML built
        // in its place carries the invoice's label.
        val empty = export(exportOn, Exported(fileBase64 = ""), fileAvailable = true).result
        assertEquals(ExportInvoiceMethod.HTML, empty.type)
        assertTrue(empty.fileString, empty.fileString.contains("Invoice INV-1"))
    }

    @Test
    fun `the file manager's download with its flag, the bank slip for a pending invoice's payment`() {
        val fileManagerOn = InvoicesConfigs(hasExportFileManagerEnabled = true, multiDateFormat = null)
        val exported = Exported(fileManagerContent = listOf(ExportedContainer("https://files.example/INV-1")))

        val invoice = export(fileManagerOn, exported, fileAvailable = false).result
        assertEquals(ExportInvoiceMethod.FILE_DOWNLOADER, invoice.type)
        // The one container's url goes to downloadPdf with the invoice id, without an extension,
        // as the file name; fileString is what the downloader returned.
        assertEquals("downloaded https://files.example/INV-1 as INV-1", invoice.fileString)
        // Each export makes one getFile call: the first asked for the invoice, and this one, with
        // payPending true and no flags, asks for the bank slip.
        export(InvoicesConfigs(multiDateFormat = null), exported, fileAvailable = false, payPending = true)
        assertEquals(listOf("INVOICE", "BANK_SLIP"), requested.map { it.purpose })
    }

    @Test
    fun `the export's file name is the invoice's, not the sales representative's phone`() = runBlocking {
        val configs = InvoicesConfigs(salesRepresentativePhoneNumber = "+54 11 5555 0100", multiDateFormat = null)
        // The exporter is kept so pdfFileName can be read after the call; the phone number set in
        // the configs must not leak into it, which leaves INV-1.pdf from the invoice id.
        val exporter = exporter(configs, Exported(fileBase64 = "QUJD"))
        exporter.exportInvoicePdf(InvoiceDetail(invoiceId = "INV-1", invoiceLabel = "Invoice INV-1"), "/files", messages, false)

        assertEquals("INV-1.pdf", exporter.pdfFileName)
    }
}
