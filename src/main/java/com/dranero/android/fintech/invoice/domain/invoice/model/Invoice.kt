package com.dranero.android.fintech.invoice.domain.invoice.model

import unnamed.InvoiceVendor

/**
 * An invoice of the account as the invoice screens show it; its dates come formatted as the
 * data layer gives them (the remote config's pattern).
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
    val vendor: InvoiceVendor? = null,
    val orderId: String? = null
)

data class InvoicePagination(
    val page: Int? = null,
    val size: Int? = null,
    val totalElements: Int? = null,
    val totalPages: Int? = null
)
