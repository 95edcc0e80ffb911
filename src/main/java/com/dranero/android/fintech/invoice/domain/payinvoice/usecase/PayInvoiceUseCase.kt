package com.dranero.android.fintech.invoice.domain.payinvoice.usecase

/** Paying one pending invoice: what the payment gateway is handed. */
interface PayInvoiceUseCase {
    suspend fun payInvoice(invoiceId: String, vendorId: String?): PayInvoiceResult
}

sealed class PayInvoiceResult {
    object Initial : PayInvoiceResult()
    data class Submit(val paymentMethod: String, val accountId: String, val invoiceId: String, val vendor: String?) : PayInvoiceResult()
}
