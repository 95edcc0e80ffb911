/*
 * Domain models for invoice lists: Invoice with its InvoiceItem lines, each line's package and
 * container, and InvoiceData, one page of invoices with its pagination. Every field has a default,
 * so a partly filled answer still builds. items and data default to empty lists rather than null.
 */
package com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.vendor.Vendor

/**
 * An invoice of the account: its dates (formatted as remote config sets), status, total and lines.
 */
data class Invoice(
    val invoiceId: String? = null,
    val accountId: String? = null,
    val invoiceLabel: String? = null,
    val date: String? = null,
    val dueDate: String? = null,
    val itemsQuantity: Int? = null,
    val orderDate: String? = null,
    val createdDate: String? = null,
    val updatedDate: String? = null,
    val paymentType: String? = null,
    val poNumber: String? = null,
    val status: String? = null,
    val paymentStatus: String? = null,
    val total: Double? = null,
    val vendor: Vendor? = null,
    val orderId: String? = null,
    val items: List<InvoiceItem> = emptyList()
)

/** One line of an invoice. */
data class InvoiceItem(
    val itemId: String? = null,
    val itemName: String? = null,
    val quantity: Double? = null,
    val price: Double? = null,
    val total: Double? = null,
    val invoiceItemPackage: InvoiceItemPackage? = null,
    val invoiceItemContainer: InvoiceItemContainer? = null
)

/**
 * itemCount is a whole number, unlike the container's Double itemSize;
 * PendingInvoiceItemPackageMapper fills it.
 */
data class InvoiceItemPackage(val name: String? = null, val itemCount: Int? = null, val unitOfMeasurement: String? = null)

/**
 * PendingInvoiceItemContainerMapper fills this; it is null on the line when the service sent no
 * container.
 */
data class InvoiceItemContainer(val name: String? = null, val itemSize: Double? = null, val unitOfMeasurement: String? = null)

/** One page of the account's invoices. */
data class InvoiceData(
    val data: List<Invoice> = emptyList(),
    val pagination: InvoicePagination = InvoicePagination()
)

/**
 * The defaults are all zero, so an InvoiceData built without pagination reads as zero elements on
 * zero pages.
 */
data class InvoicePagination(
    val page: Int = 0,
    val size: Int = 0,
    val totalElements: Int = 0,
    val totalPages: Int = 0
)
