/*
 * Keeps the current payment in one MutableStateFlow that starts at null; saving replaces it, and
 * collectors of paymentMemory see each new value unless it equals the last one.
 */
package com.dranero.android.beesdatasource.datasource.payment.providers

import com.dranero.android.beesdatasource.datasource.payment.models.paymentmemory.PaymentMemory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PaymentMemoryProviderImpl : PaymentMemoryProvider {

    private val memory = MutableStateFlow<PaymentMemory?>(null)

    override val paymentMemory: StateFlow<PaymentMemory?> = memory

    override fun savePaymentMemory(paymentMemory: PaymentMemory) {
        memory.value = paymentMemory
    }
}
