/*
 * The button tracks its click, then asks the pay view model for the invoice's bank slip. A Success
 * slip's content goes to the export view model with the pay-pending flag set. The returned base64
 * content is written into <invoiceId>.pdf in the app's files, reported as downloaded, cleared and
 * opened. A Loading slip, or any export method the export view model emits, ends in
 * onExportFailed, which reports the failure and shows a toast. The ids are read from the arguments
 * on each use, so the arguments must be set before the button is tapped.
 */
package com.dranero.android.fintech.invoice.presentation.exportpaypendinginvoice.fragment

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.fintech.invoice.R
import com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment.pdfMessages
import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.ExportInvoiceViewModel
import com.dranero.android.fintech.invoice.presentation.exportpaypendinginvoice.viewmodel.ExportPayPendingInvoiceViewModel
import com.dranero.android.fintech.invoice.utils.BeesTheme
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ContextExtensions
import unnamed.InvoiceDetailResource

/**
 * A pending invoice's bank slip button (a row of the pending invoices): the invoice's details, then its bank slip from
 * the file manager (the export's pay-pending flow) into the app's files, opened.
 */
class HexaExportPayPendingInvoiceFragment : Fragment() {

    /**
     * findNavController runs when the view model is first created, which here happens in
     * onViewCreated, so the fragment must sit under a navigation host by then.
     */
    private val exportPayViewModel: ExportPayPendingInvoiceViewModel by viewModel { parametersOf(findNavController()) }

    private val exportViewModel: ExportInvoiceViewModel by viewModel()

    /**
     * requireArguments throws when no arguments were set. A missing invoice id reads as empty,
     * while the vendor id may stay null.
     */
    private val invoiceId get() = requireArguments().getString(INVOICE_ID).orEmpty()

    private val vendorId get() = requireArguments().getString(VENDOR_ID)

    fun newInstance(paymentStatus: String, invoiceId: String, vendorId: String): Fragment = apply {
        arguments = bundleOf(PAYMENT_STATUS to paymentStatus, INVOICE_ID to invoiceId, VENDOR_ID to vendorId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BeesTheme {
                    Button(
                        parameters = Parameters(
                            variant = ButtonVariant.SECONDARY,
                            size = Size.SMALL,
                            text = stringResource(R.string.invoice_bank_slip)
                        ),
                        onClick = ::exportBankSlip
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each non-null slip is handled once and then cleared through clearBankSlip; a null slip
        // returns before reaching it.
        exportPayViewModel.bankSlip.observe(viewLifecycleOwner) { slip ->
            when (slip) {
                is InvoiceDetailResource.Success -> exportViewModel.loadFile(requireContext().filesDir.path, pdfMessages(), slip.content, true)
                is InvoiceDetailResource.Loading -> onExportFailed()
                // A null value skips clearBankSlip as well as the handling.
                null -> return@observe
            }
            exportPayViewModel.clearBankSlip()
        }
        exportViewModel.filePath.observe(viewLifecycleOwner) { content ->
            if (content.isEmpty()) return@observe
            // The content is always decoded as base64, with no check for an existing file path;
            // the result overwrites an earlier slip of the same invoice.
            val file = File(requireContext().filesDir, "$invoiceId.pdf").apply { writeBytes(Base64.decode(content, Base64.DEFAULT)) }
            exportPayViewModel.onBillPaymentPdfDownloaded(invoiceId, vendorId, file.path)
            exportViewModel.clearMessages()
            ContextExtensions.openFile(requireContext(), file)
        }
        // Only a failed export selects a method without a file.
        exportViewModel.getExportMethod().observe(viewLifecycleOwner) { onExportFailed() }
    }

    /**
     * The click is tracked with the button's label before the slip is requested.
     */
    private fun exportBankSlip() {
        exportPayViewModel.onButtonClicked(getString(R.string.invoice_bank_slip))
        exportPayViewModel.loadBankSlip(invoiceId)
    }

    private fun onExportFailed() {
        exportPayViewModel.onExportInvoiceFailed(invoiceId, getString(R.string.export_error_message))
        Toast.makeText(requireContext(), R.string.export_error_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Argument keys shared by newInstance and the id getters.
     */
    private companion object {
        const val PAYMENT_STATUS = "paymentStatus"
        const val INVOICE_ID = "invoiceId"
        const val VENDOR_ID = "vendorId"
    }
}
