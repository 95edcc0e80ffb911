/*
 * A click tracks the button and asks the export view model for a file of the detail held by the
 * parent's InvoiceDetailsViewModel; the answer comes back on one of three LiveData. A non-empty
 * file path or base64 content goes through onFile. Non-empty HTML goes to the converter, whose
 * success handler returns to onConversionSuccess. An emitted export method is passed on to the
 * details view model as a result of false with that method. On success, the download is tracked,
 * the export is marked done, the view model's messages are cleared and the file is opened.
 */
package com.dranero.android.fintech.invoice.presentation.exportinvoice.fragment

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.dranero.android.fintech.invoice.R
import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.ExportInvoiceViewModel
import com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment.pdfMessages
import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.InvoiceDetailsViewModel
import java.io.File
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.emptyState
import unnamed.HtmlToPdfConverter

/**
 * The legacy details' Download button: exports the invoice that the details (its parent, whose view model it shares)
 * loaded, then opens the file: the service's file (written in the app's files), the file manager's download, or the
 * app's HTML printed into a PDF. A method chosen without a file is a failed export.
 */
class ExportInvoiceFragment : Fragment() {

    /**
     * Resolved on first use with no thread safety, so it must be read only on the main thread.
     */
    val exportViewModel: ExportInvoiceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ExportInvoiceFragmentExportViewModelProvider(this, null, emptyState(), ExportInvoiceFragmentViewModelStoreProvider(this), null)() as ExportInvoiceViewModel
    }

    /**
     * Comes from the parent fragment's store, so it is the parent's own instance;
     * requireParentFragment throws if this fragment is not a child.
     */
    val invoiceDetailsViewModel: InvoiceDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ExportInvoiceFragmentInvoiceDetailsViewModelProvider(this, null, emptyState(), { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) }, null)() as InvoiceDetailsViewModel
    }

    private val router by lazy(LazyThreadSafetyMode.NONE) { ExportInvoiceFragmentRouterInjector(this, null, null)() }

    private val tracking by lazy(LazyThreadSafetyMode.NONE) { ExportInvoiceFragmentTrackingInjector(this, null, null)() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.invoice_summary_primary_action)
            setOnClickListener { export() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Empty values are ignored, so an empty emission never opens a file.
        exportViewModel.filePath.observe(viewLifecycleOwner) { if (it.isNotEmpty()) onFile(it) }
        exportViewModel.htmlContent.observe(viewLifecycleOwner) { html ->
            if (html.isNotEmpty()) get<HtmlToPdfConverter>().convert(requireContext(), html, invoiceId(), ExportInvoiceFragmentConversionSuccessHandler(this))
        }
        // The export result is reported as false, carrying the emitted method.
        exportViewModel.getExportMethod().observe(viewLifecycleOwner) { invoiceDetailsViewModel.setExportResult(false, it) }
    }

    private fun invoiceId() = invoiceDetailsViewModel.invoiceDetailLiveData.value?.invoiceId.orEmpty()

    private fun export() {
        // Until the details have loaded, a click does nothing, and nothing is tracked.
        val detail = invoiceDetailsViewModel.invoiceDetailLiveData.value ?: return
        exportViewModel.trackClicked(getString(R.string.invoice_summary_primary_action), SCREEN_NAME, detail.invoiceId, null)
        // The last argument is false here, while the bank slip button passes true to the same
        // call.
        exportViewModel.loadFile(requireContext().filesDir.path, pdfMessages(), detail, false)
    }

    /** A downloaded file is opened where it is; the service's file (base64) is written in the app's files first. */
    private fun onFile(value: String) {
        // A value that names an existing file is opened where it is. Any other value is decoded as
        // base64 into <invoiceId>.pdf in the app's files, overwriting an earlier export of the
        // same invoice. Base64.decode throws IllegalArgumentException on text that is not base64.
        val downloaded = File(value)
        onConversionSuccess(
            if (downloaded.isFile) downloaded
            else File(requireContext().filesDir, "${invoiceId()}.pdf").apply { writeBytes(Base64.decode(value, Base64.DEFAULT)) }
        )
    }

    /**
     * Public because the HTML conversion's success handler calls it; the file path and base64
     * paths end here as well. When the details are no longer loaded, the event carries no invoice
     * or vendor id.
     */
    fun onConversionSuccess(file: File) {
        val detail = invoiceDetailsViewModel.invoiceDetailLiveData.value
        tracking.billPaymentPdfDownloaded(detail?.invoiceId, detail?.vendor?.id, file.name)
        invoiceDetailsViewModel.setExportResult(true)
        exportViewModel.clearMessages()
        router.openFile(requireContext(), file)
    }

    private companion object {
        const val SCREEN_NAME = "Invoice Details"
    }
}
