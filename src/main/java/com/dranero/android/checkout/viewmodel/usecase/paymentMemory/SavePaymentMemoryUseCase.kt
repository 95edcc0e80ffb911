/*
 * Builds a payment memory record from the chosen payment method and saves it through the payment
 * memory provider. createPaymentMemory does no I/O, so callers build the record first and then
 * pass it to savePaymentMemory, which runs the save on the IO dispatcher.
 */
package com.dranero.android.checkout.viewmodel.usecase.paymentMemory

import com.dranero.android.beesdatasource.datasource.payment.models.paymentmemory.PaymentMemory
import com.dranero.android.beesdatasource.datasource.payment.providers.PaymentMemoryProvider
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import kotlinx.coroutines.withContext

class SavePaymentMemoryUseCase(
    private val paymentMemoryProvider: PaymentMemoryProvider,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider,
) {

    /**
     * A null payment method still yields a record: its method and provider are null, and only the
     * vendor, the total and the fixed origin are set.
     */
    fun createPaymentMemory(
        paymentMethod: PaymentMethod?,
        vendorId: String,
        total: Double?,
    ): PaymentMemory = PaymentMemory(
        paymentMethod = paymentMethod?.paymentMethod,
        origin = "Checkout Page",
        totalAmount = total,
        paymentProvider = paymentMethod?.paymentProvider,
        vendorId = vendorId,
    )

    suspend fun savePaymentMemory(paymentMemory: PaymentMemory): Unit = withContext(
        coroutineContextProvider.io()
    ) {
        paymentMemoryProvider.savePaymentMemory(paymentMemory)
    }
}
