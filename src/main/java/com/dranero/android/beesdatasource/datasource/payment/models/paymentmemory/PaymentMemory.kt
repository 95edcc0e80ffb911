package com.dranero.android.beesdatasource.datasource.payment.models.paymentmemory

/**
 * The payment the user is making, kept while they go through a payment provider's pages.
 *
 * @property origin the page the payment started on.
 */
data class PaymentMemory(
    val paymentMethod: String? = null,
    val origin: String? = null,
    val totalAmount: Double? = null,
    val paymentProvider: String? = null,
    val vendorId: String? = null,
    val invoiceId: String? = null
)
