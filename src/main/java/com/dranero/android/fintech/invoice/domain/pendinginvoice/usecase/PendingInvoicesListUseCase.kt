package com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase

import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice

/** The account's invoices awaiting payment. */
interface PendingInvoicesListUseCase {
    suspend fun getPendingInvoices(): PendingInvoicesResult
}

/** The pending invoices; Disabled when remote config turns them off, Loading while not read. */
sealed class PendingInvoicesResult {
    object Disabled : PendingInvoicesResult()
    object Loading : PendingInvoicesResult()
    data class Success(val invoices: List<Invoice>) : PendingInvoicesResult()
}
