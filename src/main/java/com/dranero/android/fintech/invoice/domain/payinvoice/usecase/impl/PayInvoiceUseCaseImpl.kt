/*
 * Builds a payment submission for an invoice by pairing the current account id with the invoice
 * id, optional vendor id and a fixed bank-transfer method. If anything in the block throws, it
 * returns Initial instead of failing.
 */
package com.dranero.android.fintech.invoice.domain.payinvoice.usecase.impl

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.fintech.invoice.domain.payinvoice.usecase.PayInvoiceResult
import com.dranero.android.fintech.invoice.domain.payinvoice.usecase.PayInvoiceUseCase

class PayInvoiceUseCaseImpl(
    private val userRepository: UserRepository
): PayInvoiceUseCase {
    override suspend fun payInvoice(invoiceId: String, vendorId: String?): PayInvoiceResult {
        return kotlin.runCatching {
            // A null account id becomes an empty string, so Submit is still returned.
            val accountId = userRepository.getCurrentAccountId().orEmpty()
            PayInvoiceResult.Submit(
                paymentMethod = PAYMENT_TYPE,
                accountId = accountId,
                invoiceId = invoiceId,
                vendor = vendorId
            )
        }.getOrElse { PayInvoiceResult.Initial }
    }

    private companion object {
        const val PAYMENT_TYPE = "BANK_TRANSFER"
    }
}
