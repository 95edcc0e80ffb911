package com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.viewholder

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.fintech.invoice.presentation.customviews.InvoiceItemCompose
import com.dranero.android.fintech.invoice.presentation.exportpaypendinginvoice.fragment.HexaExportPayPendingInvoiceFragment
import com.dranero.android.fintech.invoice.utils.BeesTheme

import unnamed.InvoiceItemComposeModel

class HexaPendingInvoicesListViewHolder(
    val composeView: ComposeView,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(composeView) {

    /**
     * Sets the contents of the composeView to display the invoice data.
     *
     * @param [invoiceModel] The invoice data to display.
     * @param [isFirstItem] True if the current item is the first item in the list.
     */
    fun bind(invoiceModel: InvoiceItemComposeModel, isFirstItem: Boolean) {

        // The export/pay fragment is shown only when a payment status is present. Null and empty
        // both count as missing.
        val isFragmentValid = !invoiceModel.invoice.paymentStatus.isNullOrEmpty()

        // Created on every bind, even when it goes unused. Null ids and statuses become empty
        // strings.
        val buttonExportPay = HexaExportPayPendingInvoiceFragment().newInstance(
            invoiceModel.invoice.paymentStatus.orEmpty(),
            invoiceModel.invoice.invoiceId.orEmpty(),
            invoiceModel.invoice.vendor?.id.orEmpty()
        )


        // The fragment is built outside the composable, so recomposition reuses the same instance.
        // Rebinding replaces this content.
        composeView.setContent {
            BeesTheme {
                InvoiceItemCompose(
                    invoiceItemComposeModel = invoiceModel,
                    fragmentManager = fragmentManager,
                    fragment = if (isFragmentValid) buttonExportPay else null,
                    isFirstItem = isFirstItem
                )
            }
        }
    }
}
