/*
 * Converts a domain Invoice into the row models for the invoices list: a plain UI model, and a
 * Compose model that also carries a navigation callback. Both build their text with
 * InvoiceFormatting from the caller's locale and date pattern, and both keep the source invoice on
 * the model.
 */
package com.dranero.android.fintech.invoice.presentation.invoiceslist.mapper

import android.content.Context
import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice
import java.util.Locale
import unnamed.InvoiceFormatting
import unnamed.InvoiceItemComposeModel
import unnamed.InvoiceItemUiModel

class InvoiceItemMapper {

    /**
     * A null id, label or vendor name becomes an empty string, so these text fields are never
     * null.
     */
    fun toListItem(
        invoice: Invoice,
        locale: Locale,
        dateFormat: String,
    ): InvoiceItemUiModel = InvoiceItemUiModel(
        id = invoice.invoiceId.orEmpty(),
        invoiceNumber = invoice.invoiceLabel.orEmpty(),
        dueDate = InvoiceFormatting.formatCapitalizedDate(invoice.dueDate, locale, dateFormat),
        displayPrice = InvoiceFormatting.formatCurrency(invoice.total, locale),
        vendorName = invoice.vendor?.displayName.orEmpty(),
        invoice = invoice,
    )

    fun toHexaItem(
        invoice: Invoice,
        dateFormat: String,
        context: Context,
        locale: Locale,
        navigate: (String) -> Unit,
    ): InvoiceItemComposeModel {
        // If the formatted due date comes back empty, the formatDueDate wrapper is skipped and the
        // field stays empty. The issue date below follows the same rule.
        val dueDate = InvoiceFormatting.formatCapitalizedDate(invoice.dueDate, locale, dateFormat)
            .takeIf { it.isNotEmpty() }
            ?.let { InvoiceFormatting.formatDueDate(context, it) }
            .orEmpty()
        val date = InvoiceFormatting.formatCapitalizedDate(invoice.date, locale, dateFormat)
            .takeIf { it.isNotEmpty() }
            ?.let { InvoiceFormatting.formatIssueDate(context, it) }
            .orEmpty()
        val total = InvoiceFormatting.formatInvoiceTotal(invoice).orEmpty()
        val seller = InvoiceFormatting.formatDisplayName(context, invoice.vendor?.displayName)

        // The trailing false and the empty lambda fill the model's last two parameters by
        // position.
        return InvoiceItemComposeModel(
            invoice = invoice,
            navigateToDetails = navigate,
            formattedDate = date,
            formattedDueDate = dueDate,
            formattedTotal = total,
            formattedSeller = seller,
            false,
            {},
        )
    }
}
