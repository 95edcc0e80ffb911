package unnamed

import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice
import com.dranero.android.fintech.invoice.domain.invoice.model.InvoicePagination

/** One page of the account's invoices. */
data class InvoicePage(
    val invoices: List<Invoice>,
    val pagination: InvoicePagination
)
