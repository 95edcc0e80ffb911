/*
 * Turns a domain InvoiceDetail into two screen models with the context's string resources: one for
 * the Compose details and a smaller one for the legacy view details. Both share the per-line
 * conversion and the same tax label fallback. Missing texts become empty strings rather than
 * nulls, and amounts go through totalFormatted.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel

import android.content.Context
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetailItem
import com.dranero.android.fintech.invoice.legacy.extensions.totalFormatted
import com.dranero.android.fintech.invoice.presentation.invoicedetail.InvoiceDetailsUi
import unnamed.FreeGoodEntry
import unnamed.InvoiceDetailScreenVendorInfo
import unnamed.InvoiceDetailsScreenInfo
import unnamed.InvoiceItem
import unnamed.InvoiceSummaryModel
import unnamed.InvoiceTotalSummary
import unnamed.InvoiceTotalSummaryItem

/**
 * An invoice's details as its screen shows them: the summary, each line with its quantity and
 * prices, and the totals (subtotal, each tax, a discount when there is one, the total).
 */
class DetailsMapper(private val context: Context) {

    /**
     * The totals list keeps a fixed order: subtotal, taxes, a non-zero discount tagged GREEN, then
     * the total tagged TOTAL, each row present only when its value is non-null. The three flags
     * are copied into the summary unchanged.
     */
    fun map(
        detail: InvoiceDetail,
        isPendingInvoice: Boolean,
        isReorderEnabled: Boolean,
        isLeaveAppModalEnabled: Boolean
    ) = InvoiceDetailsUi(
        summary = InvoiceSummaryModel(
            isPendingInvoice = isPendingInvoice,
            invoiceLabel = detail.invoiceLabel.orEmpty(),
            displayName = detail.vendor?.displayName.orEmpty(),
            externalInvoiceUrl = detail.vendor?.externalInvoiceUrl.orEmpty(),
            externalInvoiceName = detail.vendor?.externalInvoiceName.orEmpty(),
            dueDate = detail.dueDate.orEmpty(),
            issueDate = detail.date.orEmpty(),
            total = detail.total?.totalFormatted().orEmpty(),
            isReorderEnabled = isReorderEnabled,
            isLeaveAppModalEnabled = isLeaveAppModalEnabled
        ),
        products = detail.invoiceDetailItem.orEmpty().map { it.toInvoiceItem() },
        total = InvoiceTotalSummary(
            listOfNotNull(
                detail.subtotal?.let { InvoiceTotalSummaryItem(context.getString(R.string.invoice_subtotal), it.totalFormatted()) }
            ) + detail.invoiceDetailTaxes.orEmpty().map {
                // A tax without a description gets the generic tax label; a null value is shown as
                // 0.0 formatted.
                InvoiceTotalSummaryItem(it.description ?: context.getString(R.string.invoice_tax), (it.value ?: 0.0).totalFormatted())
            }.ifEmpty {
                // Used only when the per-tax list is empty: with no entries and a tax of 5.0 one
                // generic tax row appears; with two entries there are two rows and detail.tax is
                // ignored.
                listOfNotNull(detail.tax?.let { InvoiceTotalSummaryItem(context.getString(R.string.invoice_tax), it.totalFormatted()) })
            } + listOfNotNull(
                detail.discount?.takeIf { it != 0.0 }?.let { InvoiceTotalSummaryItem(context.getString(R.string.invoice_discount), it.totalFormatted(), "GREEN") },
                detail.total?.let { InvoiceTotalSummaryItem(context.getString(R.string.invoice_total), it.totalFormatted(), "TOTAL") }
            )
        )
    )

    /** The legacy details' screen: the seller, the dates and total, the lines, then each tax. */
    fun map(detail: InvoiceDetail) = InvoiceDetailsScreenInfo(
        seller = detail.vendor?.let { InvoiceDetailScreenVendorInfo.fromVendor(it) },
        dueDate = detail.dueDate.orEmpty(),
        issueDate = detail.date,
        total = detail.total?.totalFormatted().orEmpty(),
        taxItems = detail.invoiceDetailTaxes.orEmpty().map {
            // The legacy screen lists each tax entry with the same fallbacks, but has no
            // single-tax fallback, so an empty list shows no taxes.
            FreeGoodEntry(it.description ?: context.getString(R.string.invoice_tax), (it.value ?: 0.0).totalFormatted())
        },
        items = detail.invoiceDetailItem.orEmpty().map { it.toInvoiceItem() }
    )

    /**
     * The description joins the package name and "size unit" with " · ", dropping missing parts;
     * the code prefers the platform id. A whole quantity loses its decimals (3.0 shows "3", 2.5
     * stays "2.5"), and a null quantity fills the format with an empty string.
     */
    private fun InvoiceDetailItem.toInvoiceItem() = InvoiceItem(
        name = itemName.orEmpty(),
        description = listOfNotNull(
            invoiceDetailItemPackage?.name,
            invoiceDetailItemContainer?.let { listOfNotNull(it.itemSize?.toString(), it.unitOfMeasurement).joinToString(" ") }
        ).joinToString(" · "),
        code = itemPlatformId ?: itemId.orEmpty(),
        quantity = context.getString(R.string.invoice_item_quantity, quantity?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() }.orEmpty()),
        unitPrice = price?.totalFormatted().orEmpty(),
        totalPrice = total?.totalFormatted().orEmpty()
    )
}
