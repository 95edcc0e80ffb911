package unnamed

import com.dranero.android.fintech.invoice.presentation.invoicedetail.model.InvoiceDetailsArguments

/** What the invoice screens ask of the app: opening an invoice's details. */
interface InvoiceExternalActions {
    fun openInvoiceDetails(arguments: InvoiceDetailsArguments)
}
