/*
 * Domain models for one invoice's detail. InvoiceDetail holds amounts, dates, vendor, lines and
 * taxes. Its line, package and container types mirror the list models and add itemPlatformId. Here
 * lines and taxes are nullable lists, null when the service sent none.
 */
package com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.vendor.Vendor

/**
 * One invoice with its lines and taxes.
 */
data class InvoiceDetail(
    val invoiceId: String? = null,
    val invoiceLabel: String? = null,
    val accountId: String? = null,
    val date: String? = null,
    val dueDate: String? = null,
    val status: String? = null,
    val paymentStatus: String? = null,
    val poNumber: String? = null,
    val subtotal: Double? = null,
    val tax: Double? = null,
    val discount: Double? = null,
    val total: Double? = null,
    val fileAvailable: Boolean? = null,
    val vendor: Vendor? = null,
    val invoiceDetailItem: List<InvoiceDetailItem>? = null,
    val invoiceDetailTaxes: List<InvoiceDetailTax>? = null
)

/** One line of an invoice. */
data class InvoiceDetailItem(
    val itemId: String? = null,
    val itemPlatformId: String? = null,
    val itemName: String? = null,
    val quantity: Double? = null,
    val price: Double? = null,
    val total: Double? = null,
    val invoiceDetailItemPackage: InvoiceDetailItemPackage? = null,
    val invoiceDetailItemContainer: InvoiceDetailItemContainer? = null
)

/**
 * Filled by InvoiceDetailItemPackageMapper; itemCount is whole, unlike the container's Double
 * itemSize.
 */
data class InvoiceDetailItemPackage(val name: String? = null, val itemCount: Int? = null, val unitOfMeasurement: String? = null)

/**
 * Null on the line when the service sent no container.
 */
data class InvoiceDetailItemContainer(val name: String? = null, val itemSize: Double? = null, val unitOfMeasurement: String? = null)

/** A tax charged on an invoice. */
data class InvoiceDetailTax(val taxId: String? = null, val description: String? = null, val value: Double? = null)
