package com.dranero.android.beesdatasource.datasource.payment.providers

import com.dranero.android.beesdatasource.datasource.payment.models.paymentmemory.PaymentMemory
import kotlinx.coroutines.flow.StateFlow

interface PaymentMemoryProvider {
    /** The payment in memory; null until one is saved. */
    val paymentMemory: StateFlow<PaymentMemory?>

    fun savePaymentMemory(paymentMemory: PaymentMemory)
}
