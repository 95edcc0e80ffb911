/*
 * Converts an invoice into the item model the invoice list draws, and converts between invoices
 * and pending-list items. toViewState formats the issue date, due date, total and seller name
 * through InvoiceFormatting. It passes the navigation and external-link callbacks into the model
 * unchanged.
 */
package unnamed

import android.content.Context
import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice
import java.util.Locale

class InvoiceMapper {
    fun toViewState(
        invoice: Invoice,
        dateFormat: String,
        context: Context,
        locale: Locale,
        navigate: (String?) -> Unit,
        openExternalUrl: (String) -> Unit,
    ): InvoiceItemComposeModel {

        val dueDate: String = with(InvoiceFormatting) {
            val dateDueDate = formatCapitalizedDate(invoice.dueDate, locale, dateFormat)
            // When the formatted due date is empty, formatDueDate is skipped and the due-date text
            // becomes an empty string, so formatDueDate only ever receives a non-empty date.
            dateDueDate.takeIf { it.isNotEmpty() }?.let { formatDueDate(context, it) }.orEmpty()
        }

        val createdDate: String = with(InvoiceFormatting) {
            val date = formatCapitalizedDate(invoice.date, locale, dateFormat)
            // Same rule as the due date: an empty formatted date skips formatIssueDate and yields
            // an empty string.
            date.takeIf { it.isNotEmpty() }?.let { formatIssueDate(context, it) }.orEmpty()
        }

        val total: String = InvoiceFormatting.formatInvoiceTotal(invoice).orEmpty()

        val soldBy: String = InvoiceFormatting.formatDisplayName(context, invoice.vendor?.displayName)

        // Every model built here is marked as a pending invoice; the flag does not depend on the
        // invoice.
        val showReceiptLink: Boolean = true

        return InvoiceItemComposeModel(
            invoice = invoice,
            navigateToDetails = navigate,
            formattedDate = createdDate,
            formattedDueDate = dueDate,
            formattedTotal = total,
            formattedSeller = soldBy,
            isPendingInvoice = showReceiptLink,
            openExternalInvoiceUrl = openExternalUrl
        )
    }

    /**
     * Rebuilds an invoice from a pending item. The item's payment status is not passed to the
     * Invoice constructor.
     */
    fun toInvoice(pendingInvoicesListItem: PendingInvoicesListItem): Invoice =
        Invoice(
            invoiceId = pendingInvoicesListItem.invoiceId,
            invoiceLabel = pendingInvoicesListItem.invoiceLabel,
            date = pendingInvoicesListItem.date,
            dueDate = pendingInvoicesListItem.dueDate,
            total = pendingInvoicesListItem.total,
            vendor = pendingInvoicesListItem.vendor,
            orderId = pendingInvoicesListItem.orderId
        )

    /**
     * Copies the invoice fields one to one, including paymentStatus, which toInvoice does not pass
     * back.
     */
    fun toPendingItem(invoice: Invoice): PendingInvoicesListItem =
        PendingInvoicesListItem(
            invoiceId = invoice.invoiceId,
            invoiceLabel = invoice.invoiceLabel,
            date = invoice.date,
            dueDate = invoice.dueDate,
            total = invoice.total,
            vendor = invoice.vendor,
            paymentStatus = invoice.paymentStatus,
            orderId = invoice.orderId
        )
}
