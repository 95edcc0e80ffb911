package com.dranero.android.checkout.paymentselection.domain.useCase.creditcard

import com.dranero.android.beesdatasource.datasource.payment.models.paymentmemory.PaymentMemory
import unnamed.CreditCardResult

/**
 * Opens an online card payment of the payment in memory.
 */
internal interface CreditCardUseCase {
    val paymentMemory: PaymentMemory?

    suspend fun getCreditCardURI(): CreditCardResult
}
