/*
 * Hosts the Compose details screen and turns its requests into work on three view models: details,
 * reorder and export. Actions from the details model and states from the export model are
 * collected only while the view is started. Reorder results are handed back to the details model
 * as a message flag. Export output is written to the app's files directory or converted from HTML
 * to PDF, then opened.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dranero.android.fintech.invoice.R
import com.dranero.android.fintech.invoice.domain.exportinvoice.models.enums.ExportInvoiceMethod
import com.dranero.android.fintech.invoice.domain.invoicedetails.models.ReorderState
import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.ExportInvoiceUiState
import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.HexaExportInvoiceViewModel
import com.dranero.android.fintech.invoice.presentation.invoicedetail.InvoiceDetailsActions
import com.dranero.android.fintech.invoice.presentation.invoicedetail.NavigationEvent
import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.HexaInvoiceDetailsViewModel
import com.dranero.android.fintech.invoice.presentation.reorder.viewmodel.ReorderViewModel
import java.io.File
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.HtmlToPdfConverter
import unnamed.ContextExtensions
import unnamed.ExportInvoicePdfMessages

/**
 * An invoice's details (its summary, lines and totals) for the invoice the navigation arguments
 * name (`invoice_details_arguments`), which reach the view model as its saved state; its lines can
 * be put in the cart again (reorder), and its file downloaded and opened (export).
 */
class InvoiceDetailsHexaFragment : Fragment() {

    /**
     * The arguments bundle is passed as the model's saved state, which is how the invoice id
     * reaches it; the store provider scopes the model to this fragment, and the result is cast to
     * its type.
     */
    val invoiceDetailsViewModel: HexaInvoiceDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        HexaInvoiceDetailsViewModelProvider(this, null, { requireArguments() }, HexaInvoiceDetailsViewModelStoreProvider(this), null)()
            as HexaInvoiceDetailsViewModel
    }

    /**
     * Scoped to this fragment the same way, so a reorder state survives rotation with the screen.
     */
    val reorderViewModel: ReorderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ReorderViewModelProvider(this, null, null, ReorderViewModelStoreProvider(this), null)() as ReorderViewModel
    }

    /**
     * Koin's viewModel() in a fragment uses the fragment as owner, so all three models share its
     * scope.
     */
    val exportViewModel: HexaExportInvoiceViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The content is given the fragment itself, whose public methods below it can call.
            setContent { InvoiceDetailsThemedContent(this@InvoiceDetailsHexaFragment)() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flow gets its own launch because collect suspends until cancelled; a second collect
        // in the same block would never start. repeatOnLifecycle cancels collection on stop and
        // restarts it on start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                invoiceDetailsViewModel.actions.collect(::onAction)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                exportViewModel.state.collect(ExportStateCollector(this@InvoiceDetailsHexaFragment))
            }
        }
        // Only SUCCESS shows the positive message; every other state passes false.
        reorderViewModel.state.observe(viewLifecycleOwner) { state ->
            invoiceDetailsViewModel.showReorderMessage(state == ReorderState.SUCCESS)
        }
    }

    /** Puts the invoice's lines in the cart. */
    fun reorder() {
        // The detail is passed as is, null included, when it has not loaded yet.
        reorderViewModel.reorderFromDetail(invoiceDetailsViewModel.invoiceDetail)
    }

    /** Exports the invoice's file into the app's files. */
    fun loadPdf() {
        // Without a loaded detail nothing is tracked or exported.
        val detail = invoiceDetailsViewModel.invoiceDetail ?: return
        exportViewModel.trackClicked("Download", SCREEN_NAME, detail.invoiceId, null)
        exportViewModel.loadFile(requireContext().filesDir.path, pdfMessages(), detail, false)
    }

    /** Writes the exported file (base64) and opens it; an HTML export is printed into a PDF (the HTML-to-PDF converter), then opened. */
    fun handleSuccessExport(state: ExportInvoiceUiState.Success) {
        // The HTML branch returns early, so its text is never put through the base64 decoding
        // below; the converter opens its PDF in the callback.
        if (state.type == ExportInvoiceMethod.HTML) {
            get<HtmlToPdfConverter>().convert(requireContext(), state.fileString, invoiceDetailsViewModel.getInvoiceId()) {
                ContextExtensions.openFile(requireContext(), it)
            }
            return
        }
        // Named by invoice id, so exporting the same invoice again overwrites the earlier file.
        val file = File(requireContext().filesDir, "${invoiceDetailsViewModel.getInvoiceId()}.pdf")
        file.writeBytes(Base64.decode(state.fileString, Base64.DEFAULT))
        ContextExtensions.openFile(requireContext(), file)
    }

    /**
     * Reports the same error string the error alert shows, tied to this invoice.
     */
    fun trackError() {
        exportViewModel.trackFailed(invoiceDetailsViewModel.getInvoiceId(), getString(R.string.export_error_message), null)
    }

    fun trackAlertDisplayed() {
        exportViewModel.trackAlertDisplayed(getString(R.string.export_error_message), SCREEN_NAME, invoiceDetailsViewModel.getInvoiceId())
    }

    /**
     * Primary and the error alert's action both lead to loadPdf; an onActionClick whose id is not
     * export_error_action does nothing.
     */
    private fun onAction(action: InvoiceDetailsActions) {
        when (action) {
            is InvoiceDetailsActions.OpenExternalUrl ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            is InvoiceDetailsActions.onNavigationEvent -> when (action.event) {
                // Returns to whichever destination opened the details.
                NavigationEvent.Back -> findNavController().popBackStack()
            }
            InvoiceDetailsActions.Reorder -> reorder()
            InvoiceDetailsActions.Primary -> loadPdf()
            is InvoiceDetailsActions.onActionClick -> if (action.messageIds == R.string.export_error_action) loadPdf()
            else -> Unit
        }
    }

    private companion object {
        /**
         * Same text as PresentationConstants.SEGMENT_SCREEN_NAME, used as the screen name in
         * export tracking.
         */
        const val SCREEN_NAME = "Invoice Details"
    }
}

/** The texts of an invoice's PDF (the details screens and the pending invoice's slip export it). */
internal fun Fragment.pdfMessages() = ExportInvoicePdfMessages(
    legalDisclaimer = getString(R.string.invoice_pdf_legal_disclaimer),
    fileItemInfo = getString(R.string.invoice_pdf_item),
    filePackage = getString(R.string.invoice_pdf_package),
    totalValue = getString(R.string.invoice_pdf_total),
    quantityItemDescription = getString(R.string.invoice_pdf_quantity),
    itemFree = getString(R.string.invoice_pdf_item_free),
    accountIdMessage = getString(R.string.invoice_pdf_account),
    sellerMessage = getString(R.string.invoice_pdf_seller),
    invoiceIdMessage = getString(R.string.invoice_pdf_invoice),
    poNumberMessage = getString(R.string.invoice_pdf_po_number)
)
